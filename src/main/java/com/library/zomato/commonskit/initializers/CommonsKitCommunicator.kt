package com.library.zomato.commonskit.initializers

import android.app.Activity
import com.zomato.commons.common.AppEvent

/** What CommonsKit asks of the app that hosts it. */
interface CommonsKitCommunicator {
    val mqttServerUri: String
    val latitude: Double
    val longitude: Double
    fun logoutAndRedirectToLogin(activity: Activity)
    fun dispatchEvent(event: AppEvent?)
}
