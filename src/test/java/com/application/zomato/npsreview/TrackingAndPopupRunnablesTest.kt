package com.application.zomato.npsreview

import com.application.zomato.idle
import android.app.Activity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTable
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.atomiclib.data.text.TextData
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingAndPopupRunnablesTest {
    @Test
    fun sslPinningMetricsAreTrackedAsAnEventOfTheirTable() {
        val events = Jumbo.events.size
        JumboTable(mapOf("host" to "api.example", "pinned" to true)).sendSslPinningMetrics("ssl_metrics")
        assertEquals(events, Jumbo.events.size)
        idle()
        val event = Jumbo.events.last()
        assertEquals("app_ssl_pinning_metrics", event.eventName)
        assertEquals("ssl_metrics", event.tableName)
        assertEquals("api.example", JSONObject(event.payload).getString("host"))

        // A value JSON cannot hold is logged as an error instead of an event.
        JumboTable(mapOf("latency" to Double.NaN)).sendSslPinningMetrics("ssl_metrics")
        idle()
        assertEquals(events + 1, Jumbo.events.size)
        assertTrue(Jumbo.exceptions.last() is JSONException)
    }

    @Test
    fun timedAlertClosesItselfAndOnlyOneShowsAtATime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val data = CustomAlertPopupData(TextData("Offer unlocked"), TextData("Free dessert added"))
        val dialog = BaseAlertPopupUtils.showTimedAlert(activity, data, 2000)!!
        assertTrue(dialog.isShowing && BaseAlertPopupUtils.isPopupShowing)
        assertNull(BaseAlertPopupUtils.showTimedAlert(activity, data, 2000))
        idle(2000)
        assertFalse(dialog.isShowing || BaseAlertPopupUtils.isPopupShowing)

        // A closed screen's alert is left alone, but the next one may show.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val orphan = BaseAlertPopupUtils.showTimedAlert(controller.get(), data, 2000)!!
        controller.pause().stop().destroy()
        idle(2000)
        assertTrue(orphan.isShowing)
        assertFalse(BaseAlertPopupUtils.isPopupShowing)
    }
}
