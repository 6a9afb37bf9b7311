package com.zomato.library.locations.tracking

import com.library.zomato.jumbo2.Jumbo

/**
 * Logs one fixed analytics event with an empty JSON payload through Jumbo.
 */
object LocationSnappingTracker {
    @JvmStatic
    fun trackSnappingSkipped() = Jumbo.logEvent("location_snapping_skipped", "location_tracking", "{}")
}
