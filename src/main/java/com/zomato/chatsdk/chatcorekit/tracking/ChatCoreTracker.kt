/*
 * Logs an exception under the ChatCore tag, as a warning when it is non-fatal and as an error
 * otherwise.
 */
package com.zomato.chatsdk.chatcorekit.tracking

import android.util.Log

object ChatCoreTracker {
    @JvmStatic
    fun logException(e: Exception, isNonFatal: Boolean) {
        if (isNonFatal) Log.w("ChatCore", e) else Log.e("ChatCore", "error", e)
    }
}
