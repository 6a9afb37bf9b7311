package com.zomato.chatsdk.chatcorekit.tracking

/** The chat kit's analytics: keeps each tracked event's name until it is sent. */
object ChatSdkTracker {
    val events = mutableListOf<String>()

    @JvmStatic
    fun trackEvent(eventName: String) {
        events += eventName
    }
}
