package com.zomato.library.locations.tracking

/** The location screens' analytics: keeps each tracked event (its name and values) until it is sent. */
object LocationTrackerImpl {
    val events = mutableListOf<List<String?>>()

    @JvmStatic
    fun trackEvent(name: String, vararg values: String?) {
        events += listOf(name, *values)
    }
}
