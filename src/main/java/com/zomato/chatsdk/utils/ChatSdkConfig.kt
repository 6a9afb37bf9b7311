package com.zomato.chatsdk.utils

/** The chat kit's settings. */
object ChatSdkConfig {
    var maxMqttRetryCount = 3
    var isReconnectionEnabled = true
}
