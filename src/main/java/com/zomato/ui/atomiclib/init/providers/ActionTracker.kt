/*
 * Static bridge passing a click's data and extras to the given tracker's trackClick and returning
 * its result.
 */
package com.zomato.ui.atomiclib.init.providers

import kotlin.reflect.q

interface ActionTracker {
    object ActionTrackerCompanion {
        @JvmStatic
        fun trackClick(actionTracker: q.ClickTracker, data: Any?, extras: Map<String, Any>?, defaultsMask: Int) =
            actionTracker.trackClick(data, extras)
    }
}
