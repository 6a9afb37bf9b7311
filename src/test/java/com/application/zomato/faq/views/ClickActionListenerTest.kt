/*
 * Tests that open screens through the deep link router, tap views found by their text and check
 * what each tap does. The expected outcomes include finishing the screen, opening a link, starting
 * an activity, logging a tracker event or changing app state. `open` starts the activity that the
 * router's intent names through Robolectric. `tap` clicks the nearest clickable view at or above
 * the given text, then lets the main looper run. It looks inside an open dialog fragment first, so
 * sheets are tapped before the screen behind them. Tests that need page answers start their own
 * API server and stop it at the end.
 */
package com.application.zomato.faq.views

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.opened
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.home
import com.application.zomato.user.drawer.show
import com.application.zomato.user.drawer.withText
import com.application.zomato.utils.LanguageUtils
import com.library.zomato.ordering.analytics.OrderingTracker
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.utils.DrawerEventKey
import com.zomato.chatsdk.chatcorekit.tracking.ChatSdkTracker
import com.zomato.commons.events.AppEventBus
import android.widget.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Locale

/**
 * Builds the routing key from host plus path, so the query only reaches the route through the uri.
 * For smart_menu?res_id=7 the path is empty and the key is smart_menu; for location_search/text
 * the key is location_search plus /text. An unknown key or a route returning null throws at the
 * !!, and setup takes the activity through create, start and resume.
 */
@Suppress("UNCHECKED_CAST")
fun open(link: String): ActivityController<FragmentActivity> {
    val uri = Uri.parse(link)
    val intent = DeepLinkRouter.routes[uri.host + uri.path]!!(RuntimeEnvironment.getApplication(), uri)!!
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup()
}

/**
 * Returns the decor view of the first fragment that is a DialogFragment with a dialog; null for
 * non-FragmentActivity screens or when no dialog is open.
 */
fun Activity.sheetWindow() = (this as? FragmentActivity)?.supportFragmentManager?.fragments?.firstNotNullOfOrNull { (it as? DialogFragment)?.dialog?.window?.decorView }

/**
 * Climbs from the text's view through its parents and clicks the first one with a click listener.
 * first throws if none of them is clickable, and idle afterwards runs what the click posted.
 */
fun Activity.tap(text: String, root: View = sheetWindow() ?: window.decorView) =
    generateSequence(withText(root, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick().also { idle() }

/**
 * withText throws when no view has the text, which this turns into false.
 */
fun shows(root: View, text: String) = runCatching { withText(root, text) }.isSuccess

@RunWith(RobolectricTestRunner::class)
class ClickActionListenerTest {
    @Test
    fun backButtonsLeaveTheirScreensAndTheSmartMenuTracksIt() {
        for ((link, text) in listOf("edit_profile" to "Back", "repeat_customisation" to "Back", "smart_menu?res_id=7" to "Back", "save_shared_address" to "Close", "faq" to "Close")) {
            val screen = open("zomato://$link").get()
            screen.tap(text)
            // The link is the assertion message, so a failure names the screen that did not
            // finish.
            assertTrue(link, screen.isFinishing)
        }
        // The test expects the last tracker event to be the AR back press for res id 7, so the
        // screens after it must log nothing to OrderingTracker.
        assertEquals(listOf("EVENT_AR_BACK_BUTTON_PRESS", "7", null), OrderingTracker.events.last())
        val faq = open("zomato://faq").get()
        faq.tap("Retry")
        // Retry on the FAQ screen must destroy it outright, not just mark it finishing.
        assertTrue(faq.isDestroyed)
    }

    @Test
    fun menuFabOpensAndClosesTheCartButtonOpensTheCartAndBackLeaves() {
        val menu = open("zomato://menu_see_more").get()
        menu.tap("Menu")
        menu.tap("Close")
        // Opening the menu a second time checks that Close left it able to reopen before the cart
        // button is used.
        menu.tap("Menu")
        menu.tap("Cart")
        assertEquals("zomato://cart", opened(menu))
        menu.tap("Back")
        assertTrue(menu.isFinishing)
    }

    @Test
    fun linksOfTheFeedAgeConsentAndPaymentSheetsOpen() {
        val cases = listOf(
            Triple("quick_delivery/feed", "Select address", "zomato://location_search?source=SOURCE_FEED"),
            Triple("quick_delivery/age_consent", "Terms and conditions", "grofers://web-browser?url=https%3A%2F%2Fshop.example%2Fterms%3Fmobile%3D1"),
            Triple("post_order_payment?action=zomato%3A%2F%2Fcart", "Pay now", "zomato://cart"),
        )
        for ((link, text, opened) in cases) {
            val screen = open("zomato://$link").get()
            screen.tap(text)
            assertEquals(opened, opened(screen))
        }
    }

    @Test
    fun languageSheetSwitchesToThePickedLanguageAndCloses() {
        val host = open("zomato://language").get()
        // The label follows the test JVM's default locale, so it matches what the language list
        // shows for Hindi.
        host.tap(Locale("hi").displayLanguage)
        host.tap("Apply")
        assertEquals("hi", LanguageUtils.getAppLanguage())
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun drawerCloseButtonClosesItAndTellsTheBus() {
        val home = home()
        val events = mutableListOf<Any?>()
        // Subscribing before the drawer opens records every drawer event; exactly one, carrying
        // true, must arrive after Close.
        AppEventBus.subscribe(DrawerEventKey) { events += it.data }
        shadowOf(home).clickMenuItem(R.id.open_drawer)
        idle()
        home.tap("Close")
        assertTrue(home.supportFragmentManager.fragments.none { it is com.application.zomato.user.drawer.DrawerFragment })
        assertEquals(listOf<Any?>(true), events)
    }

    @Test
    fun homeVideoPlaysThenPauses() {
        val video = home().findViewById<View>(R.id.home_floating_video)
        video.performClick()
        // The player is the first child of the floating container; each click toggles between
        // playing and paused.
        val player = (video as android.view.ViewGroup).getChildAt(0) as VideoView
        assertTrue(player.isPlaying)
        video.performClick()
        assertTrue(!player.isPlaying)
    }

    @Test
    fun reviewPageRetryLoadsThePage() {
        val server = startApiServer()
        // No answer is set for nps/review yet, so the page must show its retry button before the
        // answer is registered.
        val page = home().show(NpsReviewPageItemsFragment()).requireView()
        awaitMain { page.findViewById<View>(R.id.nps_retry).visibility == View.VISIBLE }
        server.setPage("nps/review", """{"title":"How was your meal?","options":["Spicy"]}""")
        page.findViewById<View>(R.id.nps_retry).performClick()
        awaitMain { shows(page, "How was your meal?") }
        withText(page, "Spicy").performClick()
        // Tapping an option must remove it from the page.
        assertTrue(!shows(page, "Spicy"))
        server.stop()
    }

    @Test
    fun orderSummaryReorderStartsTheCartWithTheOrder() {
        val summary = open("zomato://order_summary?res_id=5&order_id=9&country_id=1").get()
        summary.tap("Reorder")
        // The cart intent must carry res id 5 from the link, and the tracker event must hold order
        // 9, country 1 and the button source.
        assertEquals(5, shadowOf(summary).nextStartedActivity.getIntExtra("res_id", 0))
        assertEquals(listOf("reorder_clicked", "9", "1", "reorder_button", null), OrderingTracker.events.last())
    }

    @Test
    fun genericFormSubmitsToTheApiThenCloses() {
        val server = startApiServer()
        server.setPage("forms/feedback", "{}")
        val host = open("zomato://generic_form?url=forms/feedback").get()
        (host.supportFragmentManager.fragments[0].requireView() as android.view.ViewGroup).getChildAt(0).let { (it as EditText).setText("Great") }
        host.tap("Submit")
        awaitMain { host.supportFragmentManager.fragments.isEmpty() }
        server.stop()
    }

    @Test
    fun callbackRestartDialogOpensItsLinkAndTheAgentInfoGoesBack() {
        val callback = open("zomato://chat/callback?title=Restart%3F&restart_link=zomato%3A%2F%2Fcart").get()
        callback.tap("Restart call back")
        // The first tap only logs the click and opens a confirmation dialog; the second tap is
        // limited to that dialog's view and opens the restart link.
        assertEquals("CALLBACK_RESTART_CTA_CLICKED", ChatSdkTracker.events.last())
        val dialog = callback.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") as DialogFragment
        callback.tap("Restart call back", dialog.requireView())
        assertEquals("zomato://cart", opened(callback))
        callback.tap("Agent")
        callback.tap("Back")
        // Opening the agent info and going back must leave no fragments on the screen.
        assertTrue(callback.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun typedSearchConfirmsAndCurrentLocationAsksPermissionThenEndsThere() {
        // The controller is kept so the activity can be paused and resumed after the permission is
        // granted.
        val controller = open("zomato://location_search/text")
        val search = controller.get()
        search.findViewById<EditText>(R.id.location_text_input).setText("Home")
        search.tap("Search")
        search.tap("Use current location")
        // Without the permission, the first tap on current location must ask for fine location.
        assertTrue(shadowOf(search).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation())
        // Pausing and resuming after the grant and location are in place lets the second tap
        // finish the screen.
        controller.pause().resume()
        search.tap("Use current location")
        assertTrue(search.isFinishing)
    }
}
