/*
 * Debug event made of a type and an optional message. buildEvent serializes both fields with a
 * fresh Gson, and track posts a SwitchTask wrapping a new instance to the main-thread handler.
 */
package com.library.zomato.jumbo2.tables

import androidx.camera.core.SwitchTask
import com.google.gson.Gson
import com.library.zomato.jumbo2.Jumbo

class AppDebugEventsTracking(val type: String, val message: String?) {
    companion object {
        @JvmStatic
        fun buildEvent(tracking: AppDebugEventsTracking): String = Gson().toJson(tracking)

        @JvmStatic
        fun track(type: String, message: String?) {
            Jumbo.handler.post(SwitchTask(AppDebugEventsTracking(type, message), 8))
        }
    }
}
