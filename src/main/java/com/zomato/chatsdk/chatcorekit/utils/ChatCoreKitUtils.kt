package com.zomato.chatsdk.chatcorekit.utils

object ChatCoreKitUtils {
    /** Whether the chat's live connection is up. */
    var isMqttConnected = false
        private set

    @JvmStatic
    fun setMqttConnected(connected: Boolean) {
        isMqttConnected = connected
    }
}
