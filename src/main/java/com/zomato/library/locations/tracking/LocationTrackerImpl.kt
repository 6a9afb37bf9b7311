/*
 * Static Jumbo logging helpers; trackEvent joins its values with commas, so ("a", null) sends
 * "a,null".
 */
package com.zomato.library.locations.tracking

import com.library.zomato.jumbo2.Jumbo

class LocationTrackerImpl {
    companion object {
        @JvmStatic
        fun track(event: String) = Jumbo.logEvent(event, null, "")

        @JvmStatic
        fun trackEvent(name: String, vararg values: String?) = Jumbo.logEvent(name, null, values.joinToString(","))
    }
}
