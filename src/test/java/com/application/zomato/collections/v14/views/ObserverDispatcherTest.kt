/*
 * Robolectric tests that open screens against a local API server, give each page a JSON answer and
 * wait until the screen shows, opens or toasts what that answer holds. All three classes take
 * `server` from ApiTest and follow the same steps: `screen` or `setPage` registers an answer for a
 * page path, `screen` opens a link, and `await` or `awaitMain` polls the main looper until the
 * expected state appears. Screens that are already open are driven by posts on BusEventDispatcher
 * or by changes to LocationUtils. In those cases the test changes the server's answer before
 * posting, so the reload the event causes picks up the new data. `showAll` runs table-driven
 * checks, and `dialogShows` looks inside the latest dialog.
 */
package com.application.zomato.collections.v14.views

import apiserver.ApiServer
import android.widget.CheckBox
import androidx.camera.view.find
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.VideoView
import androidx.camera.view.screen
import com.application.zomato.ApiTest
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.shows
import com.application.zomato.faq.views.tap
import com.application.zomato.feedingindia.cartPage.view.await
import com.application.zomato.feedingindia.cartPage.view.link
import com.application.zomato.feedingindia.cartPage.view.screen
import com.application.zomato.feedingindia.cartPage.view.text
import com.application.zomato.feedingindia.cartPage.view.visible
import com.application.zomato.idle
import com.application.zomato.language.sideProfile.genericFormV2.editText
import com.application.zomato.opened
import com.application.zomato.send
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.application.zomato.user.drawer.home
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopFragmentBinding
import com.grofers.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.home.ZomatoLiveHomeListFragment
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.feedback.FeedbackActivity
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Opens each "link|page path|page JSON (' for ")|text" and waits for its text. */
fun ApiServer.showAll(vararg rows: String) = rows.forEach { row -> row.split('|').let { screen(it[0], it[1] to it[2].replace('\'', '"')).await(it[3]) } }

/**
 * Follows the latest dialog known to ShadowDialog down to its decor view; a missing dialog, window
 * or view ends the chain as null, which compares false rather than throwing, so this can be polled
 * inside awaitMain.
 */
fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.window?.decorView?.let { shows(it, text) } == true

/**
 * Each test opens many screens one after another on the same server, so an answer set for a path
 * stays in place for later screens in that test.
 */
@RunWith(RobolectricTestRunner::class)
class ObserverDispatcherTest : ApiTest() {
    @Test
    fun pagesShowWhatTheirAnswersHold() {
        // Each row is link, page path, answer and expected text. For the save_address row, the
        // answer lists Home then Work with selectedIndex 1, and the expected text is the tick next
        // to Work, the second tag counted from zero.
        server.showAll(
            "pro/membership|pro/membership|{'title':'Pro gold'}|Pro gold",
            "gold/faq|gold/faq|{'floatingWidget':{'title':{'text':'Ask us'}}}|Ask us",
            "video/type0?id=7|video/7|{'stickyCta':{'text':'Order now'}}|Order now",
            "dining/status|dining/status|{'rows':[{'text':'Table 4'}]}|Table 4",
            "notification_prefs|notification_prefs|{'items':[{'text':'Offers'}]}|Offers",
            "search/suggestions|search/suggestions|{'items':[{'title':'Pizza'}]}|Delivery · Dining out",
            "save_address|address/tags|{'tags':[{'name':'Home'},{'name':'Work'}],'selectedIndex':1}|✓ Work",
        )
        val audio = server.screen("chat/audio_input", "chat/audio_input" to """{"maxDuration":60}""")
        // The sheet is read as the first fragment of the host, so the cast fails if any other
        // fragment is added first; the bar's max must come from maxDuration, 60 here.
        awaitMain { (audio.supportFragmentManager.fragments[0] as AudioInputBottomSheetChatSDKFragment).progressBar?.max == 60 }
        val feeding = server.screen("feeding_india/cart", "feeding_india/cart" to """{"progress":{"progress":40}}""")
        awaitMain { feeding.find<ProgressBar>().progress == 40 }
        val sheet = server.screen("cart/action_sheet", "cart/action_sheet" to """{"text":"Pay","clickAction":${link("zomato://pay")}}""")
        // Tapping throws while the Pay text is not yet laid out, so runCatching turns each attempt
        // into a boolean and awaitMain retries until the tap succeeds.
        awaitMain { runCatching { sheet.tap("Pay") }.isSuccess }
        assertEquals("zomato://pay", opened(sheet))
    }

    @Test
    fun collectionLoadsItsPagesAndTellsAFailedOne() {
        // No answer is registered for this collection, and the test expects its error text instead
        // of content.
        screen("collection?id=4").await("Something went wrong")
        // Only page 1 of collection 3 has an answer, so the first tap on More asks for page 2 and
        // gets the load-more error.
        val collection = server.screen("collection?id=3", "collections/3/1" to """{"title":"Best biryani","items":[{"title":"Paradise"}]}""")
        collection.await("Paradise")
        collection.tap("More")
        collection.await("Could not load more")
        // Registering page 2 only now makes the second More succeed; the check below needs the new
        // item, the error gone and page 1's title still shown, so the new page is added below the
        // first rather than replacing it.
        server.setPage("collections/3/2", """{"items":[{"title":"Bawarchi"}]}""")
        collection.tap("More")
        awaitMain { collection.visible("Bawarchi") && !collection.visible("Could not load more") && collection.visible("Best biryani") }
    }

    @Test
    fun eventsOfTheAppReachTheirScreens() {
        val cart = server.screen("cart", "v2/cart" to "{}")
        // The item is added to the cart on the server only; the cart already open sees it after
        // the address-saved event makes it load again, giving one item.
        server.send("POST", "v2/cart/add", """{"resId":7,"itemId":"i1","name":"Idli","price":90,"quantity":1}""")
        BusEventDispatcher.post(BusEvent(SaveAddressFragment.ADDRESS_SAVED, null))
        cart.await("1 item")
        val money = server.screen("wallet/money", "wallet/money" to """{"title":"Add money"}""")
        awaitMain { dialogShows("Add money") }
        // The answer changes before the event is posted, so the sheet's reload after the 500 event
        // shows the new title.
        server.setPage("wallet/money", """{"title":"Add ₹500"}""")
        BusEventDispatcher.post(BusEvent(MoneySelectionBottomSheetData::class.java, MoneySelectionBottomSheetData(500)))
        awaitMain { dialogShows("Add ₹500") }
        val crystal = server.screen("crystal?order_id=8", "crystal" to """{"event":"Order picked up"}""")
        // The crystal answer's event text is expected to surface as a toast rather than in the
        // layout.
        awaitMain { ShadowToast.getTextOfLatestToast() == "Order picked up" }
        val tracking = server.screen("crystal_v2?order_id=6", "crystal/6" to """{"showTop":true,"tracking":{"eta":"9 min"}}""")
        tracking.await("9 min")
        server.setPage("crystal/6", """{"showTop":true,"tracking":{"eta":"4 min"}}""")
        // The test expects two connection failures in a row to make the tracking page fetch again,
        // turning the shown time from 9 to 4 minutes.
        repeat(2) { BusEventDispatcher.post(BusEvent(CrystalFragmentV2VMImpl.MQTT_STATUS, "connect_fail")) }
        tracking.await("4 min")
        crystal.finish()
    }

    @Test
    fun tapsAndAnswersRunTheirActions() {
        // Typing GO and tapping Apply requests promos/apply/GO. The deeplink in that answer is
        // expected to start an activity for result with request code 1.
        val promos = server.screen("promos", "promos/apply/GO" to """{"deeplink":"zomato://payments"}""")
        promos.window.decorView.editText().setText("GO")
        promos.tap("Apply")
        awaitMain { shadowOf(promos).nextStartedActivityForResult?.requestCode == 1 }
        // Two answers are set: one for the page and one for the submit call, which returns the
        // link to open afterwards.
        val feedback = server.screen("feedback", "feedback/submit" to """{"action":${link("zomato://thanks")}}""",
            "feedback" to """{"questions":[],"checkboxes":[{"suffixIcon":{"clickAction":${link("zomato://tick")}}}]}""")
        // The checkbox's suffix icon carries the click action, and clicking the checkbox itself is
        // expected to open that link.
        awaitMain { runCatching { feedback.find<CheckBox>().performClick() }.isSuccess }
        assertEquals("zomato://tick", opened(feedback))
        feedback.window.decorView.editText().setText("Good")
        feedback.tap("Submit")
        awaitMain { opened(feedback) == "zomato://thanks" }
        val gift = server.screen("gift_card/cart", "gift_card/cart" to """{"total":"₹500"}""")
        gift.await("₹500")
        // The new total is only fetched when the details button is tapped, so 700 appears only
        // after that tap.
        server.setPage("gift_card/cart", """{"total":"₹700"}""")
        gift.tap("Update your details")
        gift.await("₹700")
        val meal = server.screen("menu/edv", "menu/edv" to """{"title":"Meal","steps":[{"title":"Main","items":[{"text":"Rice"}]}]}""")
        meal.await("Main")
        // Tapping the step title expands it to show its item. After 200 ms of idling the overall
        // title must still be shown.
        meal.tap("Main")
        meal.await("Rice")
        idle(200)
        meal.await("Meal")
        val menu = server.screen("menu_tab", "menu/schedule_slots" to """{"slots":["Tomorrow"]}""")
        menu.tap("Schedule")
        // The slot picker shows only after the server answer arrives, so the tap on the slot is
        // retried until it exists.
        awaitMain { runCatching { menu.tap("Tomorrow") }.isSuccess }
        menu.await("Tomorrow")
        val search = server.screen("search", "search/suggest/pi" to """{"tabs":[{"title":"Dining","clickAction":${link("zomato://dining")}}]}""")
        // Typing pi makes the screen ask search/suggest/pi, and the tab from that answer opens its
        // link.
        search.window.decorView.editText().setText("pi")
        awaitMain { runCatching { search.tap("Dining") }.isSuccess }
        assertEquals("zomato://dining", opened(search))
        val video = server.screen("video", "watch/video" to """{"thresholdAction":{"successAction":${link("zomato://reward")}}}""")
        // Idling first lets the screen load and attach its completion listener; calling that
        // listener directly stands in for playback reaching its end, which must open the threshold
        // success link.
        idle()
        shadowOf(video.find<VideoView>()).onCompletionListener.onCompletion(null)
        assertEquals("zomato://reward", opened(video))
        val wallet = server.screen("wallet/cart", "wallet/cart" to """{"text":"Pay by wallet","clickAction":${link("zomato://wallet")}}""")
        wallet.await("Pay by wallet")
        server.setPage("wallet/cart", """{"text":"Paid"}""")
        wallet.tap("Pay by wallet")
        // The second answer is only seen after the tap causes a reload; the 1000 ms idle gives
        // that reload time before the check.
        idle(1000)
        wallet.await("Paid")
        val smart = server.screen("smart_menu?res_id=4", "smart_menu/4" to """{"action":${link("zomato://ar")}}""")
        // The AR button exists only after the answer loads, so the tap and the check of the opened
        // link are retried together.
        awaitMain { smart.tap("View in AR"); opened(smart) == "zomato://ar" }
    }
}

/**
 * Uses the same helpers as the class above on a different set of screens.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchingObserverTest : ApiTest() {
    @Test
    fun pagesShowWhatTheirAnswersHold() {
        // Rows whose page path is x leave the link's own path without an answer, so those screens
        // must show their error text.
        server.showAll(
            "gift_card/landing|gift_card/landing|{'items':[{'text':'Birthday cards'}]}|Birthday cards",
            "gold/refund|gold/refund|{'items':[{'text':'₹300 back'}]}|₹300 back",
            "save_address|address/tags|{'tags':[{'name':'Gym'}]}|Gym",
            "awards|awards/header|{'title':'Awards 2024','expandedSnippetData':{'text':'Vote now'}}|Vote now",
            "zpay/cart|zpay/cart|{'message':{'text':'Table 5'}}|Table 5",
            "brand_referral/page|x|{}|Something went wrong",
            "pro/plan|x|{}|Something went wrong",
        )
        val calendar = server.screen("legends/calendar", "legends/calendar" to """{"title":"March","color":{"type":"indigo","tint":"050"}}""")
        calendar.await("March")
        // The title's background must be a ColorDrawable built from the answer's color object.
        assertTrue(calendar.text("March").background is ColorDrawable)
        val retry = server.screen("payments/retry_page", "payments/retry_page" to """{"image":{"url":"x"}}""")
        // The image is found by a tag equal to its url, here x.
        awaitMain { retry.window.decorView.findViewWithTag<ImageView>("x") != null }
        server.screen("card_cvv", "payments/card_cvv" to """{"popUp":{"title":"Save card?"}}""")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        // postbackParams is a JSON string nested inside the JSON answer; setting a rating is
        // expected to start FeedbackActivity.
        val status = server.screen("dining/status", "dining/status" to """{"reviewAction":{"postbackParams":"{\"id\":\"9\"}"}}""")
        awaitMain { runCatching { status.find<RatingBar>().rating = 4f }.isSuccess }
        assertEquals(FeedbackActivity::class.java.name, shadowOf(status).nextStartedActivity.component?.className)
    }

    @Test
    fun tapsOnScreensTakeTheirEffect() {
        // Opened without a server answer, so the toggle and Save work on the screen's own content;
        // saving must toast Saved.
        val prefs = screen("notification_prefs")
        prefs.tap("Order updates")
        prefs.tap("Save")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        val pro = screen("subscription")
        pro.tap("Close")
        assertTrue(pro.isFinishing)
        val dine = screen("dine/suborder_cart")
        dine.tap("Place order")
        // Placing the order has no server answer here, so the failure toast is expected.
        awaitMain { ShadowToast.getTextOfLatestToast() == "Could not place the order" }
        dine.tap("Close")
        assertTrue(dine.supportFragmentManager.fragments.isEmpty())
        val media = screen("media/preview")
        // Each pick adds one photo, so two taps give the button text for 2 photos.
        repeat(2) { media.tap("Pick a photo") }
        assertTrue(media.visible("Upload 2 photos"))
        val payments = screen("payments")
        payments.tap("Link Paytm")
        // Linking the wallet must start an activity for result with request code 101.
        assertEquals(101, shadowOf(payments).nextStartedActivityForResult.requestCode)
        val oos = server.screen("cart/oos", "cart/oos_recommendations/items" to """{"items":[{"text":"Roti","clickAction":${link("zomato://roti")}}]}""")
        oos.await("Roti")
        oos.tap("Roti")
        assertEquals("zomato://roti", opened(oos))
        val search = server.screen("search", "search/suggest/x" to "{}")
        search.window.decorView.editText().setText("x")
        // An empty answer for the typed query must show the empty state.
        search.await("No results")
        val video = server.screen("video", "watch/video" to "{}")
        awaitMain { !video.visible("Share") }
        val feedback = server.screen("feedback?entity_id=3", "feedback/photos" to """["p1"]""")
        feedback.await("p1")
        feedback.tap("p1")
        // The entity id 3 from the link must appear in the payload of the last Jumbo event logged
        // by the photo tap, as a value followed by a comma.
        assertTrue(Jumbo.events.last().payload.contains(":3,"))
    }

    @Test
    fun eventsOfTheAppReachTheirScreens() {
        val list = server.screen("home_list", "home_list" to """{"items":[{"type":"image_text_v2_69","data":{"id":"d1","title":"Dosa"}}]}""")
        list.await("Dosa ×0")
        // Both posts target d1, the id in the answer: the first sets the count to 2, the second
        // sets the limit to 3, and the item text combines both.
        BusEventDispatcher.post(BusEvent(OrderUtils, OrderItem(item_id = "d1", quantity = 2)))
        BusEventDispatcher.post(BusEvent(OrderUtils, MenuItemMaxQuantityAllowedPayload("d1", 3)))
        list.await("Dosa ×2 (max 3)")
        val res = server.screen("res_page", "res_page" to """{"icon":{"code":"A"}}""")
        res.await("A")
        server.setPage("res_page", """{"icon":{"code":"B"}}""")
        // The refresh event makes the page fetch again and show the new icon code.
        BusEventDispatcher.post(BusEvent(ResPageV2Fragment.REFRESH_PAGE, RefreshResPageV2ActionData("5")))
        res.await("B")
        val cart = server.screen("cart", "v2/cart" to """{"toast":"Free delivery"}""")
        awaitMain { ShadowToast.getTextOfLatestToast() == "Free delivery" }
        val places = screen("location_search")
        // The cart answer changes before the address is added and the location is set, so the
        // cart's reload after the location change toasts the new fee.
        server.setPage("v2/cart", """{"toast":"Delivery ₹20"}""")
        server.addAddress("Gym", "5 Hill Road", 1.0, 2.0)
        // Posting address-saved makes the location search screen show the address just added on
        // the server.
        BusEventDispatcher.post(BusEvent(SaveAddressFragment.ADDRESS_SAVED, null))
        places.await("Gym")
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation())
        awaitMain { ShadowToast.getTextOfLatestToast() == "Delivery ₹20" }
        cart.finish()
        val homeScreen = home()
        // The overlay must be showing while home still has no answer set.
        awaitMain { homeScreen.findViewById<View>(R.id.home_overlay_container).isShown }
        server.setPage("home", "{}")
        server.setPage("home_list", """{"items":[{"type":"image_text_v2_69","data":{"id":"d2","title":"Vada"}}]}""")
        // Setting the location again makes home reload both pages. The new list item appears, and
        // the overlay must then hide.
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation())
        homeScreen.await("Vada ×0")
        awaitMain { !homeScreen.findViewById<View>(R.id.home_overlay_container).isShown }
    }
}

/**
 * Same helpers as above; here the checks are on observed state such as visibility, bindings and
 * dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class LiveDataDispatchObserverTest : ApiTest() {
    @Test
    fun pagesShowWhatTheirAnswersHold() {
        // Registered first because the change_customisation row expects the title from this update
        // answer, not from the choices page it opens.
        server.setPage("menu/customisation/update", """{"title":"Veg"}""")
        server.showAll(
            "gift_card/transactions|gift_card/transactions|{'tabs':['Received','Spent']}|Received · Spent",
            "cart|v2/cart|{'floatingView':{'title':'Free dessert'}}|Free dessert",
            "smart_menu?res_id=4|smart_menu/4|{'dishes':['Naan','Dal']}|Naan, Dal",
            "video2?id=1|x|{}|Something went wrong",
            "change_customisation?item_id=5|menu/customisation/choices|{'current':{'itemId':'5'}}|Veg",
        )
        val zpl = server.screen("zpl", "zpl" to "{}")
        awaitMain { !zpl.visible("Loading") }
        val instructions = server.screen("instructions", "instructions" to """{"image":{"url":"door"}}""")
        awaitMain { instructions.window.decorView.findViewWithTag<ImageView>("door") != null }
        val top = server.screen("quick_delivery/crystal/top?order_id=2", "crystal" to """{"live":true}""")
        // The view binding is read from the first fragment to reach the header's live indicator,
        // which must become visible when the answer says live.
        val binding = (top.supportFragmentManager.fragments[0] as CrystalTopFragmentV2).getViewBinding() as CrystalTopFragmentBinding
        awaitMain { binding.headerLayout.indicatorView.visibility == View.VISIBLE }
        val book = screen("addresses")
        awaitMain { book.find<ProgressBar>().visibility == View.GONE }
        val dine = server.screen("dine/checkout", "dine/checkout" to """{"cartButton":{"title":"Track order"}}""")
        dine.tap("Pay")
        dine.await("Track order")
        val sheet = server.screen("quick_delivery/sheet", "quick_delivery/sheet" to """{"bottomButton":{"text":"Track","clickAction":${link("zomato://track")}}}""")
        awaitMain { runCatching { sheet.tap("Track") }.isSuccess }
        assertEquals("zomato://track", opened(sheet))
        // Title and info come from the link's query. Tapping the title is expected to open a
        // bottom sheet dialog showing both texts from generic_bottom_sheet.
        val menu = server.screen("menu/customization?title=Pizza&info=Cheese", "generic_bottom_sheet" to """{"bottomText":{"text":"Veg only"},"button":{"text":"Got it"}}""")
        menu.tap("Pizza")
        awaitMain { dialogShows("Veg only") && dialogShows("Got it") }
    }

    @Test
    fun tapsAndEventsReachTheirScreens() {
        val profile = screen("profile?user_id=1")
        profile.tap("Cover photo")
        assertEquals(CoverPhotoActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
        val zpay = server.screen("zpay/cart", "zpay/cart" to """{"nextAction":${link("zomato://next")}}""")
        // The tap and the check are retried together until Continue exists and the next link has
        // been opened.
        awaitMain { zpay.tap("Continue").let { opened(zpay) == "zomato://next" } }
        val live = screen("home/live")
        BusEventDispatcher.post(BusEvent(ZomatoLiveHomeListFragment.LIVE_EVENT, "Show at 8"))
        live.await("Show at 8")
        val crystal = server.screen("crystal_v2?order_id=5", "crystal/5" to """{"mapEnabled":false,"riderSnippet":{"rightButton":{"text":"Call"}}}""")
        crystal.await("Call")
        // Two classes share the name CrystalTopFragmentV2, so the full name picks the one from
        // crystal.view; single() throws unless exactly one such fragment exists.
        val map = crystal.supportFragmentManager.fragments.filterIsInstance<com.zomato.crystal.view.CrystalTopFragmentV2>().single().crystalMapView!!
        awaitMain { map.visibility == View.GONE }
        // Hiding the rider section must remove the Call button that came from the rider snippet.
        BusEventDispatcher.post(BusEvent(CrystalFragmentV2VMImpl.SECTION_VISIBILITY, UpdateSectionVisibilityAction("rider", false)))
        awaitMain { !crystal.visible("Call") }
    }
}
