/*
 * Carries one page of tab rows and a more-pages flag; both default to null, so a missing value
 * reads as null.
 */
package com.application.zomato.gold.newgold.history

import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A page of a tab's results, and whether more pages follow. */
class GenericTabResponse(val result: List<UniversalRvData?>? = null, val hasMore: Boolean? = null) : TrackingDataProvider {
    /**
     * Answers false, so clicks on this data stay tracked.
     */
    override fun disableClickTracking() = false
}
