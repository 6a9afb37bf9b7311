/*
 * An event on the bus: a key plus optional data, with the data also exposed as payload.
 */
package com.zomato.commons.events

data class BusEvent(val key: Any, val data: Any?) {
    val payload: Any? get() = data
}
