package com.library.zomato.jumbo2.tables

import androidx.room.s
import com.library.zomato.jumbo2.Jumbo

/** A ping of the rider's location as the order page got it; [track] sends it on the tracker's handler. */
class RiderPingTracking(values: Map<String, Any?>) : JumboTable(values) {
    fun track() = Jumbo.handler.post(s(this, 5))
}
