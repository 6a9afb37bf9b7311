package com.grofers.blinkitanalytics

import com.grofers.blinkitanalytics.events.core.AnalyticsEventData

/** Keeps the tracked events, in order, each under its key ("<number>. <name>"). */
object AnalyticsManager {
    val events = LinkedHashMap<String, AnalyticsEventData>()

    @JvmStatic
    fun trackEvent(event: AnalyticsEventData) {
        events["${events.size + 1}. ${event.eventName}"] = event
    }

    fun track(event: AnalyticsEventData) = trackEvent(event)
}
