package com.zomato.commons.events

/** Posts events on the app's bus. */
object BusEventDispatcher {
    @JvmStatic
    fun post(event: BusEvent) = AppEventBus.publish(event)
}
