/*
 * Built only through Builder; Jumbo.logEvent(JumboEvent) reads it and turns a null name or null
 * data into empty text.
 */
package com.library.zomato.jumbo2.tables

class JumboEvent private constructor(val eventName: String?, val eventData: String?) {
    class Builder {
        var eventName: String? = null
        var eventData: String? = null

        fun build() = JumboEvent(eventName, eventData)
    }
}
