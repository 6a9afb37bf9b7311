// Stands in for Firestore's renamed base stream (a_2, and c_2 its call observer): started, then closed with the server's status on its handler.
package com.google.firebase.firestore.remote

import android.os.Handler
import com.application.zomato.npsreview.view.DispatchRunnable
import io.grpc.Status

open class a_2(private val handler: Handler) : Stream {
    var state = Stream.State.Initial
        private set
    /** The status the stream was closed with. */
    var closeStatus: Status? = null
        private set
    @JvmField
    val observer = c_2(this)

    /** The state, as the stream's renamed field. */
    var i: Stream.State
        get() = state
        set(value) {
            state = value
        }

    fun f() = start()

    fun start() {
        state = Stream.State.Open
    }

    /** Whether the stream was started and not yet closed. */
    fun d(): Boolean = state == Stream.State.Open

    /** Closes the stream into [finalState] with [status]. */
    fun a(finalState: Stream.State, status: Status) {
        state = finalState
        closeStatus = status
    }

    /** Hears the server's call on any thread and hands its close to the stream's handler. */
    class c_2(@JvmField val `this$0`: a_2) {
        fun onClose(status: Status) {
            `this$0`.handler.post(DispatchRunnable(3, this, status))
        }
    }
}
