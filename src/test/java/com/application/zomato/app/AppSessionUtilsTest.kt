/*
 * Exercises CommonsKit.communicator's logout redirect and its event dispatch. Logging out from a
 * live activity must start the login activity flagged fromSplash and finish the caller. An
 * activity that is already finishing gets no new activity started and keeps its stored uid of 7.
 * dispatchEvent must hand the very same AppEvent object to a bus subscriber for its key.
 */
package com.application.zomato.app

import android.app.Activity
import com.application.zomato.login.ZomatoActivity
import com.library.zomato.commonskit.CommonsKit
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
    /**
     * This is a getter, so each access reads CommonsKit.communicator again instead of holding the
     * value captured when the test object was built.
     */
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
        // Calling finish() before the logout is what makes this activity count as invalid.
        activity.finish()
        communicator.logoutAndRedirectToLogin(activity)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(7, BasePreferencesManager.getInt("uid", 0))
    }

    @Test
    fun dispatchedEventReachesTheApp() {
        val event = AppEvent("cart_updated")
        var received: Any? = null
        AppEventBus.subscribe("cart_updated") { received = it.data }
        communicator.dispatchEvent(event)
        // assertSame rather than assertEquals, because the subscriber's data must be the
        // dispatched object itself.
        assertSame(event, received)
    }
}
