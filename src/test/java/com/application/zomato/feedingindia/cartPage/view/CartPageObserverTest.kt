/*
 * Holds the label-based helpers that this package's tests share, and checks that screens show what
 * the API answers, recover through Retry, and carry out the actions an answer holds. Screens are
 * opened by deeplink and their activities used directly: views are found by label in the
 * activity's window, or in a dialog fragment's own view once pending transactions have run, and
 * waits poll the main thread until a label is shown. Most tests go through page, which stores the
 * JSON for an API path before the screen opens so the first request already gets it; later setPage
 * calls only take effect on the next load, such as a Retry, a bus event or a refresh.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.Manifest
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.VideoView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.ApiTest
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.open
import com.application.zomato.faq.views.shows
import com.application.zomato.faq.views.tap
import com.application.zomato.idle
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.language.sideProfile.genericFormV2.editText
import com.application.zomato.opened
import com.application.zomato.user.drawer.home
import com.application.zomato.user.drawer.withText
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Prepends the app's deeplink scheme and returns the started activity, dropping its controller;
 * tests that need lifecycle calls use open directly.
 */
fun screen(link: String) = open("zomato://$link").get()

/**
 * The url is spliced in unescaped, so it must hold no quote or backslash for the JSON to stay
 * valid.
 */
fun link(url: String) = """{"actionType":"deeplink","actionData":"$url"}"""

/**
 * Searches only this activity's window; a dialog fragment's views live in the dialog's own window,
 * which is why taps inside one take the root from sheet.
 */
fun Activity.text(text: String): View = withText(window.decorView, text)

/**
 * shows is checked first, so text is only looked up for a label that exists, and a view that is
 * present but not shown counts as not visible.
 */
fun Activity.visible(text: String) = shows(window.decorView, text) && text(text).isShown

/**
 * Blocks until the label is both present and shown.
 */
fun Activity.await(text: String) = awaitMain { visible(text) }

/**
 * Idles first so pending fragment transactions commit; the cast throws if no fragment carries the
 * tag or if that fragment is not a DialogFragment.
 */
fun FragmentActivity.sheet(tag: String): View = idle().let { (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView() }

@RunWith(RobolectricTestRunner::class)
class CartPageObserverTest : ApiTest() {
    /**
     * The page is set before the screen opens, so the first request already gets this JSON.
     */
    private fun page(link: String, path: String, json: String) = server.setPage(path, json).let { screen(link) }

    @Test
    fun donationBarAndFailedPaymentFollowTheCartAndItsRetry() {
        // The first answer has amount 50 and a failed payment, so both the donation bar and the
        // failure notice must show.
        val cart = page("feeding_india/cart", "feeding_india/cart", """{"amount":50,"paymentFailed":true,"options":[{"text":"Give 50","clickAction":${link("zomato://cart")}}]}""")
        awaitMain { cart.visible("Donate") && cart.visible("Payment failed") }
        (cart.text("Give 50").parent as View).performClick()
        assertEquals("zomato://cart", opened(cart))
        // Once the answer becomes amount 0, Retry payment must hide both.
        server.setPage("feeding_india/cart", """{"amount":0}""")
        cart.tap("Retry payment")
        awaitMain { !cart.visible("Donate") && !cart.visible("Payment failed") }
        cart.text("♥").performClick()
        // One second of idling lets the heart's animation reach a scale of 1.3.
        idle(1000)
        assertEquals(1.3f, cart.text("♥").scaleX)
    }

    @Test
    fun checksTurnOnTheirButtons() {
        val gold = screen("gold/cart")
        // Each check or toggle must enable its screen's button.
        gold.text("I accept the terms").performClick()
        assertTrue(gold.text("Buy membership").isEnabled)
        val prefs = screen("notification_prefs")
        prefs.tap("Order updates")
        assertTrue(prefs.text("Save").isEnabled)
    }

    @Test
    fun pagesShowWhatTheApiAnswersOrTheirOverlayUntilRetried() {
        val form = page("generic_form_v1?uid=a", "v2/generic_form/a", """{"title":"Form A"}""")
        form.await("Form A")
        server.setPage("v2/generic_form/a", """{"title":"Form B"}""")
        // The FORM_CHANGED bus event must make the open form reload and pick up Form B without
        // being reopened.
        BusEventDispatcher.post(BusEvent(GenericFormActivity.FORM_CHANGED, null))
        form.await("Form B")
        val pro = page("subscription", "subscription", """{"title":"Pro","bgColor":{"type":"indigo","tint":"050"}}""")
        pro.await("Pro")
        // The color type and tint in the JSON must map to the sushi_indigo_050 resource used as
        // the title's background.
        assertEquals(ContextCompat.getColor(pro, R.color.sushi_indigo_050), (pro.text("Pro").background as ColorDrawable).color)
        page("home_header", "home/header", """{"title":"Hello"}""").await("Hello")
        page("cart/oos", "cart/oos_recommendations", """{"title":{"text":"Sold out"},"subtitle":{"text":"Try these"}}""").await("Try these")
        val calendar = screen("legends/calendar")
        // No page is set for legends/calendar yet, so the error text must show; after one is set,
        // Retry loads March.
        calendar.await("Something went wrong")
        server.setPage("legends/calendar", """{"title":"March"}""")
        calendar.tap("Retry")
        calendar.await("March")
        val home = home()
        // Home first shows its overlay, and Retry inside that overlay must fetch the home page and
        // hide the overlay container.
        awaitMain { home.findViewById<View>(R.id.home_nitro_overlay).isShown }
        server.setPage("home", """{"sideBar":{"sideBarData":{"items":[{},{"iconData":{"code":"e9b5"}}]}}}""")
        home.tap("Retry", home.findViewById(R.id.home_nitro_overlay))
        awaitMain { home.findViewById<View>(R.id.home_overlay_container).visibility == View.GONE }
        // The first sidebar item has no icon, so the drawer icon code must come from the second.
        assertEquals("e9b5", home.drawerIcon)
    }

    @Test
    fun answersOpenSheetsAndScreens() {
        // An answer holding only buttonText opens DineBottomSheet, whose Done finishes the screen;
        // the second answer adds an actionType holding a link, which Track must open instead.
        val dine = page("dine/suborder_cart", "dine/suborder/place", """{"buttonText":"Done"}""")
        dine.tap("Place order")
        awaitMain { dine.supportFragmentManager.findFragmentByTag("DineBottomSheet") != null }
        dine.tap("Done", dine.sheet("DineBottomSheet"))
        assertTrue(dine.isFinishing)
        val track = page("dine/suborder_cart", "dine/suborder/place", """{"buttonText":"Track","actionType":"zomato://crystal"}""")
        track.tap("Place order")
        awaitMain { track.supportFragmentManager.findFragmentByTag("DineBottomSheet") != null }
        track.tap("Track", track.sheet("DineBottomSheet"))
        assertEquals("zomato://crystal", opened(track))
        // An empty JSON answer to the submit must be enough to finish the feedback screen.
        val feedback = page("feedback", "feedback/submit", "{}")
        feedback.tap("Submit")
        awaitMain { feedback.isFinishing }
        val wallet = page("wallet/cart", "wallet/cart", """{"paymentUrl":"zomato://pay"}""")
        wallet.await("Add money")
        wallet.tap("Add money")
        // peek reads the next start-for-result without consuming it, so the poll can repeat until
        // the paymentUrl has been launched.
        awaitMain { shadowOf(wallet).peekNextStartedActivityForResult()?.intent?.dataString == "zomato://pay" }
        val menu = screen("menu_tab")
        menu.tap("Schedule")
        // The choice made in the schedule sheet must then show on the menu.
        menu.tap("Tonight", menu.sheet("OrderScheduleSelector"))
        assertTrue(menu.visible("Tonight"))
        // The cast fails if the video deeplink opens any other activity.
        val video = screen("video") as FullScreenVideoPlayer1Activity
        video.tap("Fit")
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, video.playerView!!.currentResizeMode)
        // The VideoView sits two levels inside the player view; it must be playing on open, and a
        // click on the player must pause it.
        val videoView = (video.playerView!!.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as VideoView
        assertTrue(videoView.isPlaying)
        video.playerView!!.performClick()
        assertFalse(videoView.isPlaying)
        video.tap("Options")
        video.tap("Close", video.sheet("bottomSheetFragmentTag"))
        assertTrue(video.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun promoAnswersShowTheirAlerts() {
        // The apply path includes the code, so the typed text must be SAVE for the request to hit
        // this page.
        val promos = page("promos", "promos/apply/SAVE", """{"actionType":"custom_alert","alert":{"title":"Saved","buttonText":"OK"}}""")
        promos.window.decorView.editText().setText("SAVE")
        promos.tap("Apply")
        // custom_alert must show its alert as a tagged fragment, and OK must remove it.
        awaitMain { promos.supportFragmentManager.findFragmentByTag("ExampleApp") != null }
        promos.tap("OK", promos.sheet("ExampleApp"))
        assertTrue(promos.supportFragmentManager.fragments.isEmpty())
        // The second type shows a plain Dialog instead of a fragment, and dismissing it must
        // finish the screen.
        server.setPage("promos/apply/SAVE", """{"actionType":"custom_alert_type_2","alert":{"title":"Applied"}}""")
        promos.tap("Apply")
        awaitMain { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertTrue(promos.isFinishing)
    }

    @Test
    fun phoneVerifiedByMissedCallAndSearchTabsAfterARetry() {
        // Both verification endpoints are set before the screen opens, and the deeplink passes
        // technique=call.
        server.setPage("phone/verify", """{"status":0}""")
        server.setPage("phone/verify_call", """{"status":1}""")
        val details = screen("personal_details?technique=call")
        details.window.decorView.editText().setText("98")
        details.tap("Verify")
        // Every poll first idles 3000 ms so timed steps of the verification can run before the
        // label is checked.
        awaitMain { idle(3000); details.visible("Verified 98") }
        val search = screen("search/suggestions?query=pi")
        // No search page is set yet, so Retry must show first; the results then appear as one
        // comma-joined label.
        search.await("Retry")
        server.setPage("search/suggestions", """{"items":[{"title":"Pizza"},{"title":"Pasta"}]}""")
        search.tap("Retry")
        search.await("Pizza, Pasta")
    }

    @Test
    fun orderTrackingAndDiningStatusFollowTheirPages() {
        // The CLICK_ACTION blocker must open its link as soon as the page loads, with no tap.
        val crystal = page("crystal_v2?order_id=5", "crystal/5", """{"showTop":true,"tracking":{"eta":"5 min"},"snippet":{"title":"Rate","clickAction":${link("zomato://rate")}},
            "riderSnippet":{"rightButton":{"text":"Call","clickAction":${link("zomato://call")}}},"blocker":{"type":"CLICK_ACTION","clickAction":${link("zomato://blocked")}}}""")
        crystal.await("5 min")
        assertEquals("zomato://blocked", opened(crystal))
        // Four more orders, ids 0 to 3, each get one blocker type; ALERT also gets an alert object
        // spliced in after the type.
        val blocked = listOf("ALERT" to ""","alert":{"message":"Late"}""", "APP_RATING" to "", "TOOLTIP" to "", "NOTIFICATION_PERMISSION" to "").mapIndexed { i, (type, more) ->
            page("crystal_v2?order_id=$i", "crystal/$i", """{"blocker":{"type":"$type"$more}}""")
        }
        // All four outcomes are awaited together: the Late alert dialog, a market-scheme activity
        // for APP_RATING, the key_share_order_tour preference for TOOLTIP, and a dialog fragment
        // for NOTIFICATION_PERMISSION.
        awaitMain {
            ShadowDialog.getShownDialogs().any { shows(it.window!!.decorView, "Late") } && shadowOf(blocked[1]).peekNextStartedActivity()?.data?.scheme == "market" &&
                BasePreferencesManager.getBoolean("key_share_order_tour", false) && blocked[3].supportFragmentManager.fragments.any { it is DialogFragment }
        }
        crystal.tap("Rate")
        assertEquals("zomato://rate", opened(crystal))
        crystal.tap("Call")
        assertEquals("zomato://call", opened(crystal))
        // A PIP_CLOSE event for order 5 must finish the crystal screen opened for that order.
        BusEventDispatcher.post(BusEvent(CrystalFragmentV2VMImpl.PIP_CLOSE, PipCloseEventData("5")))
        idle()
        assertTrue(crystal.isFinishing)
        // Both the snackbar text and the Done button come from the dining status answer.
        val status = page("dining/status", "dining/zpay/status", """{"snackbar":{"text":"Paid"},"button":{"text":"Done","clickAction":${link("zomato://done")}}}""")
        status.await("Paid")
        status.tap("Done")
        assertEquals("zomato://done", opened(status))
    }

    @Test
    fun savedAddressReachesTheBookAndCurrentLocationIsConfirmedOrAsked() {
        // The address book is opened before the form, so it is still there to receive the saved
        // address.
        val book = screen("addresses")
        val form = screen("save_address")
        // The street goes into the first edit text of the last fragment, and Home must be marked
        // with a check before saving.
        form.supportFragmentManager.fragments.last().requireView().editText().setText("12 Park Street")
        form.tap("Home")
        assertTrue(form.visible("✓ Home"))
        form.tap("Save address")
        book.await("Home")
        // The save must end with the loading view gone.
        assertEquals(View.GONE, (form.supportFragmentManager.fragments.last() as SaveAddressFragment).binding.loadingView.visibility)
        book.tap("Home")
        // Picking Home must make it the current location, with the typed street as its subtitle,
        // and close the book.
        assertEquals("12 Park Street" to true, LocationUtils.getInstance().getCurrentLocation()?.displaySubtitle to book.isFinishing)
        LocationUtils.getInstance().setCurrentLocation(null)
        // With no current location and fine-location permission granted, a simulated GPS fix at
        // 12.9, 77.6 is available to Detect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9; longitude = 77.6 })
        val search = screen("location_search/text")
        search.tap("Detect my location")
        // With nothing typed, Detect must return the location in the result intent.
        assertTrue(shadowOf(search).resultIntent.hasExtra("location"))
        val again = screen("location_search/text")
        // With text typed, Detect must instead open ConfirmLocationFragmentV2 and clear the input;
        // 300 ms of idling lets that fragment attach.
        again.findViewById<EditText>(R.id.location_text_input).setText("Koramangala")
        again.tap("Detect my location")
        idle(300)
        assertTrue(again.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") != null)
        assertEquals("", again.findViewById<EditText>(R.id.location_text_input).text.toString())
    }
}
