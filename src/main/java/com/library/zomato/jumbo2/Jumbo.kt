/*
 * Records tracking data in memory: tables go into the synchronized sent and locationEvents lists,
 * every named event passes through logEvent into events, and every exception helper adds to
 * exceptions. The remaining entry points are aliases over these, and handler runs posted work on
 * the main thread.
 */
package com.library.zomato.jumbo2

import android.os.Handler
import android.os.Looper
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.jumbo2.tables.JumboEvent
import com.library.zomato.jumbo2.tables.LocationEventTable

object Jumbo {
    data class Event(val eventName: String, val tableName: String?, val payload: String)

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val sent: MutableList<EventTable> = java.util.Collections.synchronizedList(mutableListOf())
    /**
     * events and exceptions are plain ArrayLists with no locking, unlike the two synchronized
     * lists.
     */
    @JvmField
    val events = ArrayList<Event>()
    @JvmField
    val locationEvents: MutableList<LocationEventTable> = java.util.Collections.synchronizedList(mutableListOf())
    @JvmField
    val exceptions = ArrayList<Throwable>()

    @JvmStatic
    fun send(table: EventTable) {
        sent.add(table)
    }

    @JvmStatic
    fun sendEvent(table: LocationEventTable) {
        locationEvents.add(table)
    }

    @JvmStatic
    fun logEvent(eventName: String, tableName: String?, payload: String) {
        events += Event(eventName, tableName, payload)
    }

    @JvmStatic
    fun logEvent(event: JumboEvent) = logEvent(event.eventName.orEmpty(), null, event.eventData.orEmpty())

    /**
     * A null eventName falls back to tableName, so sendEvent("t", null, "{}") records Event("t",
     * "t", "{}").
     */
    @JvmStatic
    fun sendEvent(tableName: String, eventName: String?, payload: String) = logEvent(eventName ?: tableName, tableName, payload)

    @JvmStatic
    fun logException(e: Throwable) {
        exceptions += e
    }

    @JvmField
    val config = Config(1)

    class Config(val schemaVersion: Int)

    @JvmStatic
    fun track(eventName: String, tableName: String?, payload: String) = logEvent(eventName, tableName, payload)

    @JvmStatic
    fun handleException(e: Throwable) = logException(e)

    /**
     * Refers to the same instance as config, not a copy, so both report schema version 1.
     */
    @JvmField
    val defaultConfig = config

    @JvmStatic
    fun sendToTable(tableName: String, eventName: String?, payload: String) = logEvent(eventName ?: tableName, tableName, payload)

    @JvmStatic
    fun logError(e: Throwable) = logException(e)
}
