/*
 * Implements the commons kit's callbacks as one app-wide object. The MQTT server address comes
 * from Firebase Remote Config, and the coordinates come from the location utility's current
 * location. Logout clears the session and may route back to login, and events are passed to the
 * app's handler. Nothing is cached, so every read asks its source again.
 */
package com.application.zomato.app

import android.app.Activity
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.main.LogoutHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.initializers.CommonsKitCommunicator
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.common.AppEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

internal object AppSessionUtils : CommonsKitCommunicator {
    override val mqttServerUri: String
        get() {
            return FirebaseRemoteConfig.getInstance().getValue("mqtt_server_uri").asString()
        }

    override val latitude: Double
        get() {
            // The location is fetched anew on each read. A missing location and a missing
            // user-defined latitude both give 0.0, so callers cannot tell either case apart from a
            // real 0.0.
            val location: ZomatoLocation? = LocationUtils.getInstance().getCurrentLocation()
            return if (location?.userDefinedLatitude != null) location.userDefinedLatitude!! else 0.0
        }

    override val longitude: Double
        get() {
            val location: ZomatoLocation? = LocationUtils.getInstance().getCurrentLocation()
            return if (location?.userDefinedLongitude != null) location.userDefinedLongitude!! else 0.0
        }

    override fun logoutAndRedirectToLogin(activity: Activity) {
        if (Utils.isActivityInvalid(activity)) {
            return
        }
        // Logout runs first, so the uid check below reads the preferences as logout left them; an
        // absent uid reads as 0.
        LogoutHelper.logout(WeakReference<Activity?>(activity), null, null, true)
        // No logged-in user left: send the user back to the login screen
        if (BasePreferencesManager.getInt("uid", 0) == 0) {
            val intent = ZomatoActivity.createIntent(activity, "LogoutAction")
            intent.putExtra("fromSplash", true)
            activity.startActivity(intent)
        }
        // Runs whether or not the login screen was started; it is skipped only when the activity
        // is invalid.
        activity.finish()
    }

    override fun dispatchEvent(event: AppEvent?) {
        ZomatoApp.handleEvent(event)
    }
}
