/*
 * Connection events for the chat: three plain states, plus StatusChanged, which carries the new
 * connection flag and an update flag.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

/** The chat's MQTT connection's events, on the app's bus under [ZMqttEvent]. */
sealed class ZMqttEvent {
    object Connected : ZMqttEvent()

    object ConnectFailed : ZMqttEvent()

    object Disconnected : ZMqttEvent()

    class StatusChanged(val isConnected: Boolean, val shouldUpdate: Boolean) : ZMqttEvent()
}
