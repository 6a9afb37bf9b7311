// Stands in for Firestore's renamed base stream (a_2, and c_2 its call observer): its state (the renamed i), started by f and closed with the server's status.
package com.google.firebase.firestore.remote

import io.grpc.Status

open class a_2 : Stream {
    var i = Stream.State.Initial

    fun f() {
        i = Stream.State.Open
    }

    fun d(): Boolean = i == Stream.State.Open

    fun a(finalState: Stream.State, status: Status) {
        i = finalState
    }

    class c_2(@JvmField val `this$0`: a_2)
}
