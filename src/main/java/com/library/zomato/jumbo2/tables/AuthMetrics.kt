/*
 * Both keys are stored in values even when the reason is null; send returns whether the handler
 * accepted the DispatchingRunnable.
 */
package com.library.zomato.jumbo2.tables

import androidx.camera.camera2.internal.DispatchingRunnable
import com.library.zomato.jumbo2.Jumbo

/** A sign-in or sign-out event ([EVENT]) and its reason; [send] tracks it on the tracker's handler. */
class AuthMetrics(event: String, reason: String?) : JumboTable(mapOf(EVENT to event, REASON to reason)) {
    fun send() = Jumbo.handler.post(DispatchingRunnable(this, 10))

    companion object {
        const val EVENT = "event"
        const val REASON = "reason"
    }
}
