// Stand-in for Firestore's OnlineState: whether the client is taken to be online.
package com.google.firebase.firestore.core

enum class OnlineState { UNKNOWN, ONLINE, OFFLINE }
