// Stands in for Firestore's renamed base stream (a_2, and c_2 its call observer): its state (the renamed i), started by f and closed with the server's status; once open it tells its listener (m) and checks its health after q on its queue (f).
package com.google.firebase.firestore.remote

import android.os.Handler
import android.os.Looper
import io.grpc.Status

open class a_2 : Stream {
    var i = Stream.State.Initial

    /** Told when the stream opens (e). */
    fun interface Listener { fun e() }

    /** Runs a task after a delay (a), giving the task back. */
    class Queue(private val handler: Handler) {
        fun a(timerId: String, delayMs: Long, task: Runnable): Runnable = task.also { handler.postDelayed(it, delayMs) }
    }

    lateinit var m: Listener
    @JvmField val f = Queue(Handler(Looper.getMainLooper()))
    /** The health check's timer, and its task while pending. */
    @JvmField val h = "health_check"
    @JvmField var a_5: Runnable? = null

    /** Starts the stream. */
    fun f() {
        i = Stream.State.Open
    }

    /** Whether the stream was started and not yet closed. */
    fun d(): Boolean = i == Stream.State.Open

    /** Closes the stream into [finalState] with [status]. */
    fun a(finalState: Stream.State, status: Status) {
        i = finalState
    }

    /** Hears the server's call for the stream. */
    class c_2(@JvmField val `this$0`: a_2)

    companion object {
        /** How long after opening the stream's health is checked. */
        @JvmField val q = 10_000L
    }
}
