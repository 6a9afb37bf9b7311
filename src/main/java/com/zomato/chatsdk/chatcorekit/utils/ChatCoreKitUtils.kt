/*
 * Holds a process-wide MQTT connected flag that can only be written through setMqttConnected.
 */
package com.zomato.chatsdk.chatcorekit.utils

object ChatCoreKitUtils {
    var isMqttConnected = false
        private set

    @JvmStatic
    fun setMqttConnected(connected: Boolean) {
        isMqttConnected = connected
    }
}
