/*
 * Record of a source and a session id, built only through Builder;
 * Jumbo.sendEvent(LocationEventTable) collects the instances.
 */
package com.library.zomato.jumbo2.tables

class LocationEventTable private constructor(val source: String?, val sessionId: String?) {
    class Builder {
        @JvmField var source: String? = null
        @JvmField var sessionId: String? = null

        fun build() = LocationEventTable(source, sessionId)
    }
}
