package com.zomato.ui.android.utils

import android.content.pm.ApplicationInfo
import com.application.zomato.app.ZomatoApp

object CommonLib {
    /** A debuggable build of the app. */
    @JvmStatic
    fun isDebug(): Boolean = ZomatoApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
