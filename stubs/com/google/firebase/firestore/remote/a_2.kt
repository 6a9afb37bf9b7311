// Stands in for Firestore's renamed base stream (a_2) and call observer (c_2).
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
