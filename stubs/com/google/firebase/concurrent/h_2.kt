// Stands in for Firebase's renamed future of a repeating task (h_2, its completer type b_2 and completer `h_2$a`): runs the task every period until it throws, then holds that error.
package com.google.firebase.concurrent

import android.os.Handler
import com.application.zomato.npsreview.view.DispatchRunnable

class h_2(private val handler: Handler, private val task: Runnable, private val periodMs: Long) {
    /** Completes its future. */
    interface b_2

    /** The error the task ended with; null while it keeps repeating. */
    var error: Throwable? = null
        private set

    private val step: Runnable by lazy { DispatchRunnable(2, Runnable { task.run(); start() }, `h_2$a`(this)) }

    /** Runs the task after one period, and again after each run that does not throw. */
    fun start() {
        handler.postDelayed(step, periodMs)
    }

    /** Ends the future with [e]. */
    fun l(e: Throwable) {
        error = e
    }
}

/** The completer that fails its future. */
class `h_2$a`(@JvmField val `this$0`: h_2) : h_2.b_2
