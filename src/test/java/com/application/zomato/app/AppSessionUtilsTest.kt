package com.application.zomato.app

import android.app.Activity
import com.application.zomato.login.ZomatoActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.CommonsKit
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.common.AppEvent
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppSessionUtilsTest {
    private val communicator get() = CommonsKit.communicator

    @Test
    fun logoutOfValidActivityClearsUserAndOpensLogin() {
        BasePreferencesManager.putInt("uid", 7)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        communicator.logoutAndRedirectToLogin(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ZomatoActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("fromSplash", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun invalidActivityIsLeftAlone() {
        BasePreferencesManager.putInt("uid", 7)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.finish()
        communicator.logoutAndRedirectToLogin(activity)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(7, BasePreferencesManager.getInt("uid", 0))
    }

    @Test
    fun locationFallsBackToZero() {
        LocationUtils.getInstance().setCurrentLocation(null)
        assertEquals(0.0, communicator.latitude, 0.0)
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation().apply { userDefinedLatitude = 12.5 })
        assertEquals(12.5, communicator.latitude, 0.0)
        assertEquals(0.0, communicator.longitude, 0.0)
    }

    @Test
    fun mqttUriIsReadOnEachAccess() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("mqtt_server_uri" to "tcp://a"))
        assertEquals("tcp://a", communicator.mqttServerUri)
        config.setDefaultsAsync(mapOf("mqtt_server_uri" to "tcp://b"))
        assertEquals("tcp://b", communicator.mqttServerUri)
    }

    @Test
    fun dispatchedEventReachesTheApp() {
        val event = AppEvent("cart_updated")
        var received: Any? = null
        AppEventBus.subscribe("cart_updated") { received = it.data }
        communicator.dispatchEvent(event)
        assertSame(event, received)
    }
}
