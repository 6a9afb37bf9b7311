package com.zomato.library.locations.tracking

import com.library.zomato.jumbo2.Jumbo

class LocationTrackerImpl {
    companion object {
        /** Tracks a location event by its name. */
        @JvmStatic
        fun track(event: String) = Jumbo.logEvent(event, null, "")
    }
}
