package com.zomato.library.locations.tracking

import com.library.zomato.jumbo2.Jumbo

object LocationSnappingTracker {
    /** The device's fix was not offered as the new address's place. */
    @JvmStatic
    fun trackSnappingSkipped() = Jumbo.logEvent("location_snapping_skipped", "location_tracking", "{}")
}
