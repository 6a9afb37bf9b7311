/*
 * An Event whose content can be taken only once.
 */
package com.zomato.commons.common

class CommonHolder<out T>(content: T) : Event<T>(content)
