package com.zomato.commons.logging

import com.library.zomato.jumbo2.Jumbo

/** Logs a caught exception with the app's tracker. */
object ExceptionLogger {
    @JvmStatic
    fun log(e: Throwable) = Jumbo.logException(e)
}
