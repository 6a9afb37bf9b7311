/*
 * An in-memory event log shared across the app. Both entry points store each event under a
 * numbered key.
 */
package com.grofers.blinkitanalytics

import com.grofers.blinkitanalytics.events.core.AnalyticsEventData

object AnalyticsManager {
    val events = LinkedHashMap<String, AnalyticsEventData>()

    @JvmStatic
    fun trackEvent(event: AnalyticsEventData) {
        // The third event named Add is stored as "3. Add", so repeated names never overwrite each
        // other as long as no entries are removed.
        events["${events.size + 1}. ${event.eventName}"] = event
    }

    fun track(event: AnalyticsEventData) = trackEvent(event)
}
