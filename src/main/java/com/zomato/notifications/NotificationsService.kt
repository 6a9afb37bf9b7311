package com.zomato.notifications

import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.y2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** Takes the app's push messages: each one received is tracked on the main thread. */
class NotificationsService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        Handler(Looper.getMainLooper()).post(y2(message, 17))
    }
}
