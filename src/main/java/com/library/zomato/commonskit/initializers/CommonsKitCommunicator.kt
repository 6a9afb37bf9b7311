/*
 * Host-side hooks handed to CommonsKit.init: an MQTT server URI, the current coordinates, logout
 * with a redirect, and event dispatch.
 */
package com.library.zomato.commonskit.initializers

import android.app.Activity
import com.zomato.commons.common.AppEvent

interface CommonsKitCommunicator {
    val mqttServerUri: String
    val latitude: Double
    val longitude: Double
    fun logoutAndRedirectToLogin(activity: Activity)
    fun dispatchEvent(event: AppEvent?)
}
