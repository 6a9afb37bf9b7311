/*
 * Holds the application context from init to check connectivity, and builds headers that name the
 * Android release and API level.
 */
package com.zomato.commons.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

object NetworkUtils {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getVersionMap(): Map<String, String> =
        mapOf("X-Android-Version" to Build.VERSION.RELEASE.orEmpty(), "X-Android-Api" to Build.VERSION.SDK_INT.toString())

    @JvmStatic
    fun isNetworkAvailable(): Boolean =
        (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true
}
