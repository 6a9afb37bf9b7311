package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.EventTable

/** The app's event tracker: keeps, in order, the events and errors it is given, for the uploader. */
object Jumbo {
    /** An event of [eventName], a row of [tableName] with its [payload] as JSON. */
    data class Event(val eventName: String, val tableName: String?, val payload: String)

    @JvmField
    val sent: MutableList<EventTable> = java.util.Collections.synchronizedList(mutableListOf())
    @JvmField
    val events = ArrayList<Event>()
    @JvmField
    val exceptions = ArrayList<Throwable>()

    @JvmStatic
    fun send(table: EventTable) {
        sent.add(table)
    }

    @JvmStatic
    fun logEvent(eventName: String, tableName: String?, payload: String) {
        events += Event(eventName, tableName, payload)
    }

    @JvmStatic
    fun logException(e: Throwable) {
        exceptions += e
    }
}
