/*
 * Its Builder sets only a name, so the JumboEvent it builds always has null data.
 */
package com.library.zomato.jumbo2.tables

class JumboEventTable {
    class Builder {
        var eventName: String? = null

        fun build() = JumboEvent.Builder().also { it.eventName = eventName }.build()
    }
}
