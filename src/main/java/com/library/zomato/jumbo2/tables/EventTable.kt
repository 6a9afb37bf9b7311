/*
 * Record of a name and a message, created only through its mutable Builder; Jumbo.send collects
 * the built instances.
 */
package com.library.zomato.jumbo2.tables

class EventTable private constructor(val eventName: String?, val message: String?) {
    class Builder {
        @JvmField var eventName: String? = null
        @JvmField var message: String? = null

        fun build() = EventTable(eventName, message)
    }
}
