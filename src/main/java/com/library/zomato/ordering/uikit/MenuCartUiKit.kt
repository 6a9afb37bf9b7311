package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider

/** The menu and cart UI kit's hooks: its event tracker. */
object MenuCartUiKit {
    val tracker = Tracker()

    /** Tracks a button's click as [eventType] unless it has no data or turns click tracking off; the kit keeps no [extras]. */
    fun trackButtonClick(data: TrackingDataProvider?, eventType: String, vararg extras: Any?) {
        if (data != null && !data.disableClickTracking()) tracker.trackEvent(data, eventType)
    }

    /** Keeps each tracked event, the data and the event's type, until it is sent. */
    class Tracker {
        val events = mutableListOf<Pair<TrackingDataProvider, String>>()

        fun trackEvent(data: TrackingDataProvider, eventType: String) {
            events.add(data to eventType)
        }
    }
}
