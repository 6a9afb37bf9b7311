/*
 * Forwards a menu AR metric to OrderingTracker, with the enum constant's name as the event name,
 * together with resId.
 */
package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.analytics.OrderingTracker

object SmartMenuTracker {
    @JvmStatic
    fun trackEvent(eventName: MenuARMetrics.EventName, resId: String?) = OrderingTracker.trackEvent(eventName.name, resId)
}
