// Stands in for Firestore's renamed base stream (a_2, and c_2 its call observer): its state, closed with the server's status.
package com.google.firebase.firestore.remote

import io.grpc.Status

open class a_2 : Stream {
    var state = Stream.State.Initial

    /** Whether the stream was started and not yet closed. */
    fun d(): Boolean = state == Stream.State.Open

    /** Closes the stream into [finalState] with [status]. */
    fun a(finalState: Stream.State, status: Status) {
        state = finalState
    }

    /** Hears the server's call for the stream. */
    class c_2(@JvmField val `this$0`: a_2)
}
