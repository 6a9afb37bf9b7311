// Stands in for Firestore's renamed base stream (a_2, and c_2 its call observer): its state (the renamed i), started by f and closed with the server's status.
package com.google.firebase.firestore.remote

import io.grpc.Status

open class a_2 : Stream {
    var i = Stream.State.Initial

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
}
