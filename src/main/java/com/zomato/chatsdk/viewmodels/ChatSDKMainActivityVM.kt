/*
 * Observes the bus's ZMqttEvent LiveData for the view model's whole life and detaches in
 * onCleared. It exposes the reconnect banner state and a connection-message string resource as
 * LiveData for the screen.
 */
package com.zomato.chatsdk.viewmodels

import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.commons.events.AppEventBus

/** The chat screen's connection state, from the MQTT events on the app's bus. */
class ChatSDKMainActivityVM : ViewModel() {
    var mqttRetryCount = 0
    var isMqttConnected = true
    val showReconnectingLiveData = MutableLiveData<Boolean>()
    /**
     * True only when the value is exactly true, so a LiveData that was never set reads as false.
     */
    val isReconnectingShown get() = showReconnectingLiveData.value == true

    val connectionMessageLiveData = MutableLiveData<Int>()
    private val events = AppEventBus.liveData(ZMqttEvent::class.java)
    private val observer = SwitchingObserver(this, 19)

    init {
        // Uses observeForever because a ViewModel has no lifecycle of its own, which is why
        // onCleared must remove the observer.
        events.observeForever(observer)
    }

    /**
     * The check is inclusive: with the default maximum of 3, counts 0 through 3 allow a retry and
     * a count of 4 stops it.
     */
    fun shouldReconnect() = mqttRetryCount <= ChatSdkConfig.maxMqttRetryCount

    fun onMqttConnectionFailed() {
        connectionMessageLiveData.value = R.string.chat_connection_failed
    }

    fun onMqttDisconnected() {
        connectionMessageLiveData.value = R.string.chat_offline
    }

    override fun onCleared() = events.removeObserver(observer)
}
