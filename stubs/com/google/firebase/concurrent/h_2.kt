// Stands in for Firebase's renamed future of a repeating task: a run that throws ends it.
package com.google.firebase.concurrent

import java.util.concurrent.CompletableFuture

class h_2 : CompletableFuture<Void>() {
    interface b_2

    fun l(e: Throwable) {
        completeExceptionally(e)
    }
}

class `h_2$a`(@JvmField val `this$0`: h_2) : h_2.b_2
