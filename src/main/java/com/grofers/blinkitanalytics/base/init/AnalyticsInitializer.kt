package com.grofers.blinkitanalytics.base.init

import android.util.Log

/** The analytics' setup: where its errors are logged. */
object AnalyticsInitializer {
    fun interface ExceptionLogger {
        fun logAndPrintException(e: Exception)
    }

    var exceptionLogger: ExceptionLogger? = ExceptionLogger { Log.e("Analytics", it.message, it) }
}
