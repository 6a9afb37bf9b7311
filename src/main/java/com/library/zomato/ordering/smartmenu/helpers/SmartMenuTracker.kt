package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.analytics.OrderingTracker

/** Tracks the smart menu's events with the restaurant they happened on. */
object SmartMenuTracker {
    @JvmStatic
    fun trackEvent(eventName: MenuARMetrics.EventName, resId: String?) = OrderingTracker.trackEvent(eventName.name, resId)
}
