// Stand-in for Firestore's connectivity monitor, online state tracker and renamed remote store (t): the store may use the network (f), tracks the online state (e) and restarts its streams (d).
package com.google.firebase.firestore.remote

import com.google.firebase.firestore.core.OnlineState

interface ConnectivityMonitor {
    enum class NetworkStatus { UNREACHABLE, REACHABLE }
}

class OnlineStateTracker(@JvmField var a: OnlineState)

class t(@JvmField val e: OnlineStateTracker) {
    @JvmField var f = true
    var restarts = 0
        private set

    fun d() { restarts++ }
}
