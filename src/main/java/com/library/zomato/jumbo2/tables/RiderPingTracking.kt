/*
 * A values table whose track posts s(this, 5) to the main-thread handler.
 */
package com.library.zomato.jumbo2.tables

import androidx.room.s
import com.library.zomato.jumbo2.Jumbo

class RiderPingTracking(values: Map<String, Any?>) : JumboTable(values) {
    fun track() = Jumbo.handler.post(s(this, 5))
}
