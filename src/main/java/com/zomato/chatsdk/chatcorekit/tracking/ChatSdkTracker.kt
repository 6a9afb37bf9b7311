/*
 * Keeps every tracked event name in an in-memory list, in call order.
 */
package com.zomato.chatsdk.chatcorekit.tracking

object ChatSdkTracker {
    val events = mutableListOf<String>()

    @JvmStatic
    fun trackEvent(eventName: String) {
        events += eventName
    }
}
