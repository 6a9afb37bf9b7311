package com.application.zomato.feedingindia.cartPage.view

import android.Manifest
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import apiserver.ApiServer
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.open
import com.application.zomato.faq.views.shows
import com.application.zomato.opened
import com.application.zomato.faq.views.tap
import com.application.zomato.idle
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.home
import com.application.zomato.user.drawer.withText
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

fun screen(link: String) = open("zomato://$link").get()

fun link(url: String) = """{"actionType":"deeplink","actionData":"$url"}"""

fun Activity.text(text: String): View = withText(window.decorView, text)

fun Activity.visible(text: String) = shows(window.decorView, text) && text(text).isShown

fun Activity.await(text: String) = awaitMain { visible(text) }

/** Types [text] in the first field under [root]. */
fun type(root: View, text: String): Boolean = if (root is EditText) root.setText(text).let { true }
    else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).any { type(g.getChildAt(it), text) } } == true

/** The view of the sheet shown under [tag]. */
fun FragmentActivity.sheet(tag: String): View {
    idle()
    return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
}

/** Each CartPageObserver branch, run from the screen that observes it with the value the app posts. */
@RunWith(RobolectricTestRunner::class)
class CartPageObserverTest {
    private val server: ApiServer = startApiServer()

    @After
    fun stop() = server.stop()

    private fun page(link: String, path: String, json: String) = server.setPage(path, json).let { screen(link) }

    @Test
    fun donationBarAndFailedPaymentFollowTheCartAndItsRetry() {
        server.setPage("feeding_india/cart", """{"amount":50,"paymentFailed":true,"options":[{"text":"Give 50","clickAction":${link("zomato://cart")}}]}""")
        val cart = screen("feeding_india/cart")
        awaitMain { cart.visible("Donate") && cart.visible("Payment failed") }
        (cart.text("Give 50").parent as View).performClick()
        assertEquals("zomato://cart", opened(cart))
        server.setPage("feeding_india/cart", """{"amount":0}""")
        cart.tap("Retry payment")
        awaitMain { !cart.visible("Donate") }
        assertFalse(cart.visible("Payment failed"))
        cart.text("♥").performClick()
        idle(1000)
        assertEquals(1.3f, cart.text("♥").scaleX)
    }

    @Test
    fun goldBuyButtonAndNotificationSaveTurnOnWithTheirChecks() {
        val gold = screen("gold/cart")
        assertFalse(gold.text("Buy membership").isEnabled)
        gold.text("I accept the terms").performClick()
        assertTrue(gold.text("Buy membership").isEnabled)
        val prefs = screen("notification_prefs")
        prefs.tap("Order updates")
        assertTrue(prefs.text("Save").isEnabled)
    }

    @Test
    fun pagesShowWhatTheApiAnswers() {
        server.setPage("v2/generic_form/a", """{"title":"Form A"}""")
        val form = screen("generic_form_v1?uid=a")
        form.await("Form A")
        server.setPage("v2/generic_form/a", """{"title":"Form B"}""")
        BusEventDispatcher.post(BusEvent(GenericFormActivity.FORM_CHANGED, null))
        form.await("Form B")
        server.setPage("subscription", """{"title":"Pro","bgColor":{"type":"indigo","tint":"050"}}""")
        val pro = screen("subscription")
        pro.await("Pro")
        assertEquals(ContextCompat.getColor(pro, R.color.sushi_indigo_050), (pro.text("Pro").background as ColorDrawable).color)
        server.setPage("home/header", """{"title":"Hello"}""")
        screen("home_header").await("Hello")
        server.setPage("cart/oos_recommendations", """{"title":{"text":"Sold out"},"subtitle":{"text":"Try these"}}""")
        screen("cart/oos").await("Try these")
    }

    @Test
    fun failedPagesShowTheirOverlayUntilRetried() {
        val calendar = screen("legends/calendar")
        calendar.await("Something went wrong")
        server.setPage("legends/calendar", """{"title":"March"}""")
        calendar.tap("Retry")
        calendar.await("March")
        val home = home()
        awaitMain { home.findViewById<View>(R.id.home_nitro_overlay).isShown }
        server.setPage("home", "{}")
        home.tap("Retry", home.findViewById(R.id.home_nitro_overlay))
        awaitMain { home.findViewById<View>(R.id.home_overlay_container).visibility == View.GONE }
    }

    @Test
    fun answersOpenSheetsAndClose() {
        val dine = page("dine/suborder_cart", "dine/suborder/place", """{"buttonText":"Done"}""")
        dine.tap("Place order")
        awaitMain { dine.supportFragmentManager.findFragmentByTag("DineBottomSheet") != null }
        dine.tap("Done", dine.sheet("DineBottomSheet"))
        assertTrue(dine.isFinishing)
        val feedback = page("feedback", "feedback/submit", "{}")
        feedback.tap("Submit")
        awaitMain { feedback.isFinishing }
        val wallet = page("wallet/cart", "wallet/cart", """{"paymentUrl":"zomato://pay"}""")
        wallet.await("Add money")
        wallet.tap("Add money")
        awaitMain { shadowOf(wallet).peekNextStartedActivityForResult() != null }
        assertEquals("zomato://pay", shadowOf(wallet).nextStartedActivityForResult.intent.dataString)
    }

    @Test
    fun menuTabOpensTheSchedulePickerAndShowsThePick() {
        val menu = screen("menu_tab")
        menu.tap("Schedule")
        menu.tap("Tonight", menu.sheet("OrderScheduleSelector"))
        assertTrue(menu.visible("Tonight"))
    }

    @Test
    fun promoAnswersShowTheirAlerts() {
        server.setPage("promos/apply/SAVE", """{"actionType":"custom_alert","alert":{"title":"Saved","buttonText":"OK"}}""")
        val promos = screen("promos")
        type(promos.window.decorView, "SAVE")
        promos.tap("Apply")
        awaitMain { promos.supportFragmentManager.findFragmentByTag("ExampleApp") != null }
        promos.tap("OK", promos.sheet("ExampleApp"))
        assertTrue(promos.supportFragmentManager.fragments.isEmpty())
        server.setPage("promos/apply/SAVE", """{"actionType":"custom_alert_type_2","alert":{"title":"Applied"}}""")
        promos.tap("Apply")
        awaitMain { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertTrue(promos.isFinishing)
    }

    @Test
    fun phoneVerifiedByMissedCallReachesTheDetailsScreen() {
        server.setPage("phone/verify", """{"status":0}""")
        server.setPage("phone/verify_call", """{"status":1}""")
        val details = screen("personal_details?technique=call")
        type(details.window.decorView, "98")
        details.tap("Verify")
        awaitMain { idle(3000); details.visible("Verified 98") }
    }

    @Test
    fun searchShowsItsTabsAfterARetry() {
        val search = screen("search/suggestions?query=pi")
        search.await("Retry")
        server.setPage("search/suggestions", """{"items":[{"title":"Pizza"},{"title":"Pasta"}]}""")
        search.tap("Retry")
        search.await("Pizza, Pasta")
    }

    @Test
    fun videoFitsTheScreen() {
        val video = screen("video") as FullScreenVideoPlayer1Activity
        video.tap("Fit")
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, video.playerView!!.currentResizeMode)
    }

    @Test
    fun orderTrackingShowsItsTimeFollowsItsSnippetsAndClosesWithItsPip() {
        server.setPage("crystal/5", """{"showTop":true,"tracking":{"eta":"5 min"},"snippet":{"title":"Rate","clickAction":${link("zomato://rate")}},"riderSnippet":{"rightButton":{"text":"Call","clickAction":${link("zomato://call")}}}}""")
        val crystal = screen("crystal_v2?order_id=5")
        crystal.await("5 min")
        crystal.tap("Rate")
        assertEquals("zomato://rate", opened(crystal))
        crystal.tap("Call")
        assertEquals("zomato://call", opened(crystal))
        BusEventDispatcher.post(BusEvent(CrystalFragmentV2VMImpl.PIP_CLOSE, PipCloseEventData("5")))
        idle()
        assertTrue(crystal.isFinishing)
    }

    @Test
    fun diningStatusShowsItsSnackbarAndButton() {
        server.setPage("dining/zpay/status", """{"snackbar":{"text":"Paid"},"button":{"text":"Done","clickAction":${link("zomato://done")}}}""")
        val status = screen("dining/status")
        status.await("Paid")
        status.tap("Done")
        assertEquals("zomato://done", opened(status))
    }

    @Test
    fun savedAddressReachesTheAddressBook() {
        val book = screen("addresses")
        val form = screen("save_address")
        type(form.supportFragmentManager.fragments.last().requireView(), "12 Park Street")
        form.tap("Home")
        assertTrue(form.visible("✓ Home"))
        form.tap("Save address")
        book.await("12 Park Street")
        assertTrue(form.isFinishing)
    }

    @Test
    fun currentLocationIsConfirmedOrTakenFromTheDevice() {
        LocationUtils.getInstance().setCurrentLocation(null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9; longitude = 77.6 })
        val search = screen("location_search/text")
        search.tap("Detect my location")
        assertEquals(12.9, shadowOf(search).resultIntent.getSerializableExtra("location").let { (it as com.zomato.android.locationkit.data.ZomatoLocation).userDefinedLatitude }, 0.0)
        val again = screen("location_search/text")
        again.findViewById<EditText>(R.id.location_text_input).setText("Koramangala")
        again.tap("Detect my location")
        idle(300)
        assertTrue(again.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") != null)
        assertEquals("", again.findViewById<EditText>(R.id.location_text_input).text.toString())
    }
}
