/*
 * Process-wide helpers for the kit: dimension conversion, error logging, and request headers built
 * from the stored access token.
 */
package com.zomato.ui.atomiclib.init

import android.util.Log
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.CommonLib
import kotlin.reflect.q

object AtomicLibInit {
    @JvmStatic
    var provider: q.Communicator? = q.c

    @JvmStatic
    fun dimenToPixels(dimenRes: Int): Int = ResourceUtils.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getCommunicator(): Communicator = Communicator

    @JvmStatic
    fun logException(e: Throwable) = Log.e("AtomicLib", "Caught", e)

    object Communicator {
        // One X-Access-Token header when a token is stored under CommonLib.ACCESS_TOKEN, else an
        // empty map.
        fun getRequestHeaders(): Map<String, String> =
            BasePreferencesManager.getString(CommonLib.ACCESS_TOKEN, null)?.let { mapOf("X-Access-Token" to it) }.orEmpty()
    }
}
