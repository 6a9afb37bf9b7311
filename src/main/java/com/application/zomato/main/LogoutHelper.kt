package com.application.zomato.main

import android.app.Activity
import com.zomato.commons.helpers.BasePreferencesManager
import java.lang.ref.WeakReference

object LogoutHelper {
    /**
     * Ends the user's session: with [clearUserData] the stored user is removed, then [onLoggedOut]
     * runs with the activity that asked, when it is still there.
     */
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
        onLoggedOut?.invoke(activity.get())
    }
}
