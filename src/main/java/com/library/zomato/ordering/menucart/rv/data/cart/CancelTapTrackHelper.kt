/*
 * Sends a cancel-tap event under the name fixed at construction, with the given source.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.analytics.OrderingTracker

class CancelTapTrackHelper(private val eventName: String) {
    fun trackCancelTap(source: String) = OrderingTracker.trackEvent(eventName, source)
}
