package com.library.zomato.ordering.analytics

/** Ordering's analytics: keeps each tracked event (name, values, trigger) until it is sent. */
object OrderingTracker {
    val events = mutableListOf<List<String?>>()

    fun trackEvent(eventName: String, vararg values: String?, trigger: String? = null) {
        events.add(listOf(eventName, *values, trigger))
    }
}
