package com.zomato.commons.events

/** What the bus carries: the [key] its listeners subscribe to and its [data]. */
data class BusEvent(val key: Any, val data: Any?) {
    val payload: Any? get() = data
}
