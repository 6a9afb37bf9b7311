package com.library.zomato.jumbo2.tables

import com.application.zomato.npsreview.view.DispatchRunnable
import com.library.zomato.jumbo2.Jumbo

/** A row of a tracking table: its column values by name. */
open class JumboTable(@JvmField val values: Map<String, Any?>) {
    /** Sends the row to [tableName] as an SSL pinning metrics event, on the tracker's handler. */
    fun sendSslPinningMetrics(tableName: String?) {
        Jumbo.handler.post(DispatchRunnable(5, this, tableName))
    }
}
