/*
 * Wraps a value so that getContentIfNotHandled returns it once and then returns null on every
 * later call.
 */
package com.zomato.commons.common

open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
