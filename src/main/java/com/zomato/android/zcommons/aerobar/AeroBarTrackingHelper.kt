/*
 * Passes a bar event, an order id and two extra values unchanged to OrderingTracker.
 */
package com.zomato.android.zcommons.aerobar

import com.library.zomato.ordering.analytics.OrderingTracker

object AeroBarTrackingHelper {
    @JvmStatic
    fun trackEvent(eventName: String, orderId: String?, var3: String?, var4: String?) = OrderingTracker.trackEvent(eventName, orderId, var3, var4)
}
