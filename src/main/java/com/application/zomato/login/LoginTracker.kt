/*
 * Logs login events through Jumbo, sending an empty string for null data.
 */
package com.application.zomato.login

import com.library.zomato.jumbo2.Jumbo

object LoginTracker {
    @JvmStatic
    fun track(event: String, page: String?, data: String?) = Jumbo.logEvent(event, page, data.orEmpty())
}
