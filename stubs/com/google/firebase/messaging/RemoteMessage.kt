// Stand-in for Firebase Messaging's message (its data renamed b2) and the service that the library hands each message to.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent

class RemoteMessage(private val data: Map<String, String>) {
    fun b2() = data
}

abstract class FirebaseMessagingService : Service() {
    /**
     * Abstract here; the library's is empty and optional.
     */
    abstract fun onMessageReceived(message: RemoteMessage)
    override fun onBind(intent: Intent?) = null
}
