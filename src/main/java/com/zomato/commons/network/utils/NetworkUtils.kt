package com.zomato.commons.network.utils

import android.os.Build

object NetworkUtils {
    /** The version headers sent with each request: the device's Android release and API level. */
    @JvmStatic
    fun getVersionMap(): Map<String, String> =
        mapOf("X-Android-Version" to Build.VERSION.RELEASE.orEmpty(), "X-Android-Api" to Build.VERSION.SDK_INT.toString())
}
