package com.zomato.ui.atomiclib.init

import android.util.Log
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.CommonLib
import kotlin.reflect.q

/** The kit's access to the app's resources and click tracker. */
object AtomicLibInit {
    /** The kit's link to the app: its click tracking. */
    @JvmStatic
    var provider: q.Communicator? = q.c

    @JvmStatic
    fun dimenToPixels(dimenRes: Int): Int = ResourceUtils.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getCommunicator(): Communicator = Communicator

    /** Keeps an error the kit caught, for the app's error log. */
    @JvmStatic
    fun logException(e: Throwable) = Log.e("AtomicLib", "Caught", e)

    /** The app's side of the kit. */
    object Communicator {
        /** The headers the app's requests carry: the user's access token once signed in. */
        fun getRequestHeaders(): Map<String, String> =
            BasePreferencesManager.getString(CommonLib.ACCESS_TOKEN, null)?.let { mapOf("X-Access-Token" to it) }.orEmpty()
    }
}
