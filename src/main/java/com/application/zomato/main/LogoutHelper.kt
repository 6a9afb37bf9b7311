/*
 * Logs the user out: it can remove the stored uid and access token, sends a logout metric with the
 * reason, then calls back with the activity.
 */
package com.application.zomato.main

import android.app.Activity
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.zomato.commons.helpers.BasePreferencesManager
import java.lang.ref.WeakReference

object LogoutHelper {
    @JvmStatic
    fun logout(
        activity: WeakReference<Activity?>,
        onLoggedOut: ((Activity?) -> Unit)?,
        reason: String?,
        clearUserData: Boolean
    ) {
        if (clearUserData) {
            BasePreferencesManager.remove("uid")
            BasePreferencesManager.remove("access_token")
        }
        AuthMetrics("logout", reason).send()
        // The callback gets null if the activity has already been collected.
        onLoggedOut?.invoke(activity.get())
    }
}
