/*
 * Another name for Event, whose content is handed out only once.
 */
package com.zomato.commons.common

typealias ConsumableEvent<T> = Event<T>
