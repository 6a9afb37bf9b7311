package com.zomato.commons.events

object AppEventBus {
    private val listeners = mutableMapOf<Any, MutableList<(BusEvent) -> Unit>>()

    fun subscribe(key: Any, listener: (BusEvent) -> Unit) {
        listeners.getOrPut(key) { mutableListOf() }.add(listener)
    }

    fun unsubscribe(key: Any, listener: (BusEvent) -> Unit) {
        listeners[key]?.remove(listener)
    }

    fun publish(event: BusEvent) {
        listeners[event.key]?.toList()?.forEach { it(event) }
    }
}
