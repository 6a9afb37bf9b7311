package com.library.zomato.jumbo2.tables

/** Builds an app event by its name. */
class JumboEventTable {
    class Builder {
        var eventName: String? = null

        fun build() = JumboEvent.Builder().also { it.eventName = eventName }.build()
    }
}
