/*
 * An in-process publish/subscribe bus. Listeners are grouped by key, publish calls every listener
 * under the event's key, and liveData turns the events for one key into a LiveData.
 */
package com.zomato.commons.events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

object AppEventBus {
    private val listeners = mutableMapOf<Any, MutableList<(BusEvent) -> Unit>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun subscribe(key: Any, listener: (BusEvent) -> Unit) {
        listeners.getOrPut(key) { mutableListOf() }.add(listener)
    }

    fun unsubscribe(key: Any, listener: (BusEvent) -> Unit) {
        listeners[key]?.remove(listener)
    }

    fun publish(event: BusEvent) {
        // Iterates over a copy of the list, so a listener may unsubscribe during dispatch.
        listeners[event.key]?.toList()?.forEach { it(event) }
    }

    fun liveData(key: Any): LiveData<BusEvent> = object : LiveData<BusEvent>() {
        // Each event is posted to the main looper before it is set, so observers get it on the
        // main thread whichever thread published it.
        init { subscribe(key) { event -> mainHandler.post { value = event } } }
    }
}
