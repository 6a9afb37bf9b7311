/*
 * Runnable that casts target to a_2 and clears its a_5 field; when d() returns true, it logs that
 * the stream is healthy, with its identity hash in hex.
 */
package com.application.zomato.newRestaurant.view.fragments

import com.google.firebase.firestore.remote.a_2
import com.google.firebase.firestore.util.Logger

/** A task posted for [target] by [kind]: 7 checks an open stream's health, which ends its pending check. */
class RestaurantFragmentListener(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val stream = target as a_2
        stream.a_5 = null
        if (stream.d()) Logger.a(stream.javaClass.simpleName, "(%x) Stream is healthy", System.identityHashCode(stream))
    }
}
