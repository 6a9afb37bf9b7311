/*
 * A base class for app events, identified only by their name.
 */
package com.zomato.commons.common

open class AppEvent(val name: String)
