package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.EventTable

/** The app's event tracker: keeps each event sent, in order, until it is uploaded. */
object Jumbo {
    @JvmField
    val sent: MutableList<EventTable> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun send(table: EventTable) {
        sent.add(table)
    }
}
