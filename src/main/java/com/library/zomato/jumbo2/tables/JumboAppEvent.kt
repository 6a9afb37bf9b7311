/*
 * send records on TABLE: a null payload becomes empty text, and a null name falls back to the
 * table name through Jumbo.sendToTable.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo

/** An app event: its name and payload (JSON), sent by its builder. */
object JumboAppEvent {
    const val TABLE = "jumbo_app_events"

    class Builder {
        @JvmField var eventName: String? = null
        @JvmField var payload: String? = null

        fun send() = Jumbo.sendToTable(TABLE, eventName, payload.orEmpty())
    }
}
