package com.zomato.android.zcommons.aerobar

import com.library.zomato.ordering.analytics.OrderingTracker

/** Tracks what the user does with the active orders' bar and pages. */
object AeroBarTrackingHelper {
    @JvmStatic
    fun trackEvent(eventName: String, orderId: String?, var3: String?, var4: String?) = OrderingTracker.trackEvent(eventName, orderId, var3, var4)
}
