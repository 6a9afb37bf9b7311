package com.library.zomato.jumbo2.tables

/** A tracked event: its name and its data as JSON. */
class JumboEvent private constructor(val eventName: String?, val eventData: String?) {
    class Builder {
        var eventName: String? = null
        var eventData: String? = null

        fun build() = JumboEvent(eventName, eventData)
    }
}
