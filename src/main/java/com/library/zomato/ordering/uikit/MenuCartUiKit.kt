/*
 * Records tracking calls in one shared, in-memory Tracker. Snippet and generic events are kept
 * with their event type and extras. Button clicks are kept with their event type only.
 */
package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider

object MenuCartUiKit {
    val tracker = Tracker()

    @JvmStatic
    fun trackEvent(data: TrackingDataProvider?, eventType: String, extras: Map<String, Any>?, source: String?, trigger: String?) {
        // A null provider records nothing, not even the extras.
        data ?: return
        tracker.trackEvent(data, eventType)
        tracker.extras.add(extras)
    }

    @JvmStatic
    fun trackButtonClick(button: ButtonData?, eventType: String, resId: String?, source: String?, position: Int?) {
        button?.let { tracker.trackEvent(it, eventType) }
    }

    @JvmStatic
    fun trackSnippetEvent(data: TrackingDataProvider?, eventType: String, extras: Map<String, Any>?, source: String?, trigger: String?) =
        trackEvent(data, eventType, extras, source, trigger)

    @JvmStatic
    fun trackClick(button: ButtonData?, eventType: String, resId: String?, source: String?, position: Int?) = trackButtonClick(button, eventType, resId, source, position)

    class Tracker {
        // Provider and event-type pairs in call order. Button clicks land here too, since
        // ButtonData is passed as a provider.
        val events = mutableListOf<Pair<TrackingDataProvider, String>>()
        // Filled only by trackEvent, so a button click adds an event with no matching extras
        // entry.
        val extras = mutableListOf<Map<String, Any>?>()

        fun trackEvent(data: TrackingDataProvider, eventType: String) {
            events.add(data to eventType)
        }
    }
}
