package com.zomato.ui.atomiclib.init.providers

import kotlin.reflect.q

/** Tracks taps on the kit's controls. */
interface ActionTracker {
    object ActionTrackerCompanion {
        /** Tracks a tap on [data] with [extras]; [defaultsMask] tells which arguments the caller left at their defaults. */
        @JvmStatic
        fun trackClick(actionTracker: q.ClickTracker, data: Any?, extras: Map<String, Any>?, defaultsMask: Int) =
            actionTracker.trackClick(data, extras)
    }
}
