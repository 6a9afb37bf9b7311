// Stand-in for Firebase Messaging and its notification proxy setup.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseMessaging(@JvmField val d: Context)

class t(private val context: Context, private val delegationEnabled: Boolean, private val done: TaskCompletionSource<Void>) : Runnable {
    override fun run() {
        context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
            .putBoolean("proxy_notification_initialized", true)
            .putBoolean("proxy_notification_delegation", delegationEnabled)
            .apply()
        done.setResult(null)
    }
}
