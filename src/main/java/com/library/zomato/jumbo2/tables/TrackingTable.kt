/*
 * Record built only by its Builder, whose track appends a new instance to queue. Because queue
 * lives in the companion, it is one synchronized list shared across the process, and any builder
 * field left unset stays null.
 */
package com.library.zomato.jumbo2.tables

class TrackingTable private constructor(
    val eventName: String?,
    val resId: String?,
    val type: String?,
    val position: String?,
    val url: String?
) {
    class Builder {
        @JvmField var eventName: String? = null
        @JvmField var resId: String? = null
        @JvmField var type: String? = null
        @JvmField var position: String? = null
        @JvmField var url: String? = null

        fun track() {
            queue.add(TrackingTable(eventName, resId, type, position, url))
        }
    }

    companion object {
        @JvmField
        val queue: MutableList<TrackingTable> = java.util.Collections.synchronizedList(mutableListOf())
    }
}
