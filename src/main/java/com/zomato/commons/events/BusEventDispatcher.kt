/*
 * A Java-callable static entry point that publishes an event on AppEventBus.
 */
package com.zomato.commons.events

object BusEventDispatcher {
    @JvmStatic
    fun post(event: BusEvent) = AppEventBus.publish(event)
}
