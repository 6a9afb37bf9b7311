package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider

/** The menu and cart UI kit's hooks: its event tracker. */
object MenuCartUiKit {
    val tracker = Tracker()

    /** Tracks [eventType] on [data] with [extras]; the last two are where and how it happened, if known. */
    @JvmStatic
    fun trackEvent(data: TrackingDataProvider?, eventType: String, extras: Map<String, Any>?, source: String?, trigger: String?) {
        data ?: return
        tracker.trackEvent(data, eventType)
        tracker.extras.add(extras)
    }

    /** Tracks a click of [button] as [eventType]; the other values are the click's context, when known. */
    @JvmStatic
    fun trackButtonClick(button: ButtonData?, eventType: String, resId: String?, source: String?, position: Int?) {
        button?.let { tracker.trackEvent(it, eventType) }
    }

    @JvmStatic
    fun trackSnippetEvent(data: TrackingDataProvider?, eventType: String, extras: Map<String, Any>?, source: String?, trigger: String?) =
        trackEvent(data, eventType, extras, source, trigger)

    @JvmStatic
    fun trackClick(button: ButtonData?, eventType: String, resId: String?, source: String?, position: Int?) = trackButtonClick(button, eventType, resId, source, position)

    /** Keeps each tracked event, the data and the event's type, until it is sent. */
    class Tracker {
        val events = mutableListOf<Pair<TrackingDataProvider, String>>()
        /** The extras of each event tracked with them. */
        val extras = mutableListOf<Map<String, Any>?>()

        fun trackEvent(data: TrackingDataProvider, eventType: String) {
            events.add(data to eventType)
        }
    }
}
