package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.analytics.OrderingTracker

/** Tracks a confirmed cancel under [eventName], with where it came from. */
class CancelTapTrackHelper(private val eventName: String) {
    fun trackCancelTap(source: String) = OrderingTracker.trackEvent(eventName, source)
}
