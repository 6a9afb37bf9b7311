package com.grofers.blinkitanalytics

import com.grofers.blinkitanalytics.events.core.AnalyticsEventData

/** The analytics the app sends; it keeps each event, in order. */
object AnalyticsManager {
    val events = mutableListOf<AnalyticsEventData>()

    fun track(event: AnalyticsEventData) {
        events.add(event)
    }
}
