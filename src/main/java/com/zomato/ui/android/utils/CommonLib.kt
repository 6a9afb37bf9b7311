/*
 * App-wide checks: logged in means a stored access token exists, and debug means the app's
 * debuggable flag is set.
 */
package com.zomato.ui.android.utils

import android.content.pm.ApplicationInfo
import android.graphics.Color
import com.application.zomato.app.ZomatoApp
import com.zomato.commons.helpers.BasePreferencesManager

object CommonLib {
    const val ACCESS_TOKEN = "access_token"

    @JvmStatic
    fun isUserLoggedIn(): Boolean = BasePreferencesManager.getString(ACCESS_TOKEN, null) != null

    @JvmStatic
    fun isDebug(): Boolean = ZomatoApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun parseColor(color: String?): Int = try {
        Color.parseColor(color)
    } catch (e: RuntimeException) {
        Color.BLACK
    }
}
