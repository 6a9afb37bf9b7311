/*
 * Logs a filter action to Jumbo as a "search_filter_action" event that carries the enum constant's
 * name.
 */
package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.jumbo2.Jumbo

object FilterV14Tracker {
    enum class FilterAction { Apply }

    @JvmStatic
    fun track(action: FilterAction) = Jumbo.logEvent("search_filter_action", null, action.name)
}
