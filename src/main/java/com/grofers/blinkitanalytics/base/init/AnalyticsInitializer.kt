/*
 * Holds a replaceable exception logger. The default writes to Log.e, and exceptionLogger returns
 * whatever logger currently holds, including null.
 */
package com.grofers.blinkitanalytics.base.init

import android.util.Log

object AnalyticsInitializer {
    fun interface Logger {
        fun logAndPrintException(e: Exception)
    }

    var logger: Logger? = Logger { Log.e("Analytics", "Tracking failed", it) }

    val exceptionLogger: Logger? get() = logger
}
