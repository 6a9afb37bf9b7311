package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider

/** The menu and cart UI kit's hooks: its event tracker. */
object MenuCartUiKit {
    val tracker = Tracker()

    /** Keeps each tracked event, the data and the event's type, until it is sent. */
    class Tracker {
        val events = mutableListOf<Pair<TrackingDataProvider, String>>()

        fun trackEvent(data: TrackingDataProvider, eventType: String) {
            events.add(data to eventType)
        }
    }
}
