// Stand-in for Firebase Messaging: its app context (d) and the renamed task (t) that sets up its notification proxy.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseMessaging(@JvmField val d: Context)

/** Records whether notifications are delegated to the proxy, marks the proxy set up, then completes [done]. */
class t(private val context: Context, private val delegationEnabled: Boolean, private val done: TaskCompletionSource<Void>) : Runnable {
    override fun run() {
        context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
            .putBoolean("proxy_notification_initialized", true)
            .putBoolean("proxy_notification_delegation", delegationEnabled)
            .apply()
        done.setResult(null)
    }
}
