/*
 * Stores each event as a list [name, values…, trigger]; trigger is appended even when it is null.
 */
package com.library.zomato.ordering.analytics

object OrderingTracker {
    val events = mutableListOf<List<String?>>()

    fun trackEvent(eventName: String, vararg values: String?, trigger: String? = null) {
        events.add(listOf(eventName, *values, trigger))
    }
}
