// Stands in for Firestore's renamed base stream (a_2) and call observer (c_2): once open it tells its listener (m) and checks its health after q on its queue (f).
package com.google.firebase.firestore.remote

import android.os.Handler
import android.os.Looper
import io.grpc.Status

open class a_2 : Stream {
    var i = Stream.State.Initial

    fun interface Listener { fun e() }

    /** Runs a task after a delay (a), giving the task back. */
    class Queue(private val handler: Handler) {
        fun a(timerId: String, delayMs: Long, task: Runnable): Runnable = task.also { handler.postDelayed(it, delayMs) }
    }

    lateinit var m: Listener
    @JvmField val f = Queue(Handler(Looper.getMainLooper()))
    @JvmField val h = "health_check"
    @JvmField var a_5: Runnable? = null

    fun f() {
        i = Stream.State.Open
    }

    fun d(): Boolean = i == Stream.State.Open

    fun a(finalState: Stream.State, status: Status) {
        i = finalState
    }

    class c_2(@JvmField val `this$0`: a_2)

    companion object {
        @JvmField val q = 10_000L
    }
}
