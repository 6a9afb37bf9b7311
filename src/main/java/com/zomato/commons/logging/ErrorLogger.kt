/*
 * Reports a throwable to Jumbo's exception log and also records it as an "exception" debug event.
 */
package com.zomato.commons.logging

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking

object ErrorLogger {
    @JvmStatic
    fun logException(e: Throwable) {
        Jumbo.logException(e)
        AppDebugEventsTracking.track("exception", e.toString())
    }
}
