package com.library.zomato.jumbo2.tables

import androidx.camera.core.SwitchTask
import com.google.gson.Gson
import com.library.zomato.jumbo2.Jumbo

/** An app debug event of [type] with [message], sent from the tracker's handler. */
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
