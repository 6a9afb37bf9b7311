/*
 * [HCRoomMqttClient.subscribe] wraps each bus event's data in an [Event] for the room's
 * [HCRoomFragment.refreshEvent]; [HCRoomMqttClient.unsubscribe] removes the same listener it
 * stored.
 */
package com.zomato.gamification.handcricket.room

import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.Event

/** A live update of a hand cricket room: the game is over (close the room), or the room stops listening. */
class HCRoomRefreshData(val shouldFinish: Boolean? = null, val shouldUnsubscribeMqtt: Boolean? = null)

/** The rooms' live channel: a room subscribed hears the updates published on the app's bus under [TOPIC]. */
class HCRoomMqttClient {
    /**
     * The exact lambda is kept so that unsubscribe can hand the bus the same instance.
     */
    private val listeners = HashMap<HCRoomFragment, (BusEvent) -> Unit>()

    fun subscribe(room: HCRoomFragment) {
        // setValue must run on the main thread, so bus events must arrive there.
        val listener: (BusEvent) -> Unit = { room.refreshEvent.value = Event(TOPIC, it.data) }
        listeners[room] = listener
        AppEventBus.subscribe(TOPIC, listener)
    }

    fun unsubscribe(room: HCRoomFragment) {
        listeners.remove(room)?.let { AppEventBus.unsubscribe(TOPIC, it) }
    }

    companion object {
        const val TOPIC = "hand_cricket/room"
    }
}
