// Stands in for Firebase's renamed future of a repeating task (h_2, its completer type b_2 and completer `h_2$a`): a run that throws ends it with the error.
package com.google.firebase.concurrent

import java.util.concurrent.CompletableFuture

class h_2 : CompletableFuture<Void>() {
    /** Completes its future. */
    interface b_2

    /** Ends the future with [e]. */
    fun l(e: Throwable) {
        completeExceptionally(e)
    }
}

/** The completer that fails its future. */
class `h_2$a`(@JvmField val `this$0`: h_2) : h_2.b_2
