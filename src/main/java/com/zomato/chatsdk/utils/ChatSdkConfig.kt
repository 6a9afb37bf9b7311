/*
 * Holds process-wide MQTT reconnection settings, mutable at runtime and read by the chat screen's
 * view model.
 */
package com.zomato.chatsdk.utils

object ChatSdkConfig {
    var maxMqttRetryCount = 3
    var isReconnectionEnabled = true
}
