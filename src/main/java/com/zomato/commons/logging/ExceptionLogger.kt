/*
 * Forwards a throwable to Jumbo's exception log only.
 */
package com.zomato.commons.logging

import com.library.zomato.jumbo2.Jumbo

object ExceptionLogger {
    @JvmStatic
    fun log(e: Throwable) = Jumbo.logException(e)
}
