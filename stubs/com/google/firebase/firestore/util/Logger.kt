// Stands in for Firestore's Logger (debug a, warn d) over the Android log.
package com.google.firebase.firestore.util

import android.util.Log

object Logger {
    @JvmStatic
    fun a(tag: String, format: String, vararg args: Any?) {
        // Logs always; Firestore gates debug output.
        Log.d(tag, String.format(format, *args))
    }

    @JvmStatic
    fun d(tag: String, format: String, vararg args: Any?) {
        Log.w(tag, String.format(format, *args))
    }
}
