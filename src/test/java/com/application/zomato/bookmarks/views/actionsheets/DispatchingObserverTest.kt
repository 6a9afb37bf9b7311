/*
 * Drives one screen per test through the local ApiServer and checks how observer-driven UI reacts:
 * failed loads, toasts, button states, refresh bus events, paging and started activities. Pages
 * are registered with serve before a screen opens. screen, await, tap and text come from sibling
 * test files, and awaitMain polls until background HTTP answers reach the main thread. Some tests
 * stop the server partway through so later calls fail. PaymentGateway's test switch decides
 * whether payments succeed, and reset turns it off after every test.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.ApiTest
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.open
import com.application.zomato.faq.views.shows
import com.application.zomato.faq.views.tap
import com.application.zomato.feedingindia.cartPage.view.await
import com.application.zomato.feedingindia.cartPage.view.screen
import com.application.zomato.feedingindia.cartPage.view.text
import com.application.zomato.idle
import com.application.zomato.language.sideProfile.genericFormV2.editText
import com.application.zomato.opened
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.send
import com.application.zomato.user.drawer.home
import com.application.zomato.user.drawer.withText
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import paymentgateway.PaymentGateway

/** Each job of DispatchingObserver and LiveDataDispatcher through the screen observing with it. */
@RunWith(RobolectricTestRunner::class)
class DispatchingObserverTest : ApiTest() {
    /**
     * Runs after every test, so a test that turned successful payments on cannot make the next
     * test pass by accident.
     */
    @After
    fun reset() {
        PaymentGateway.setPaysForTest(false)
    }

    private fun serve(path: String, json: String) = server.setPage(path, json)

    /**
     * Waits up to ten seconds for the most recent toast to equal text. An earlier matching toast
     * no longer counts once another toast appears.
     */
    private fun toasted(text: String) = awaitMain { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Builds a JSON array of TextData rows. For example, rows("Row 1", "Row 2") gives
     * [{"type":"TextData","data":{"text":"Row 1"}},{"type":"TextData","data":{"text":"Row 2"}}],
     * with each text inserted as it is.
     */
    private fun rows(vararg texts: String) = texts.joinToString(",", "[", "]") { """{"type":"TextData","data":{"text":"$it"}}""" }

    /**
     * A deeplink click action in the app's scheme followed by url, used inside several served
     * pages.
     */
    private fun link(url: String) = """{"actionType":"deeplink","actionData":"zomato://$url"}"""

    /**
     * Posts straight to BusEventDispatcher with a class as the key, reaching whichever open
     * screens observe that key.
     */
    private fun post(key: Any, data: Any?) = BusEventDispatcher.post(BusEvent(key, data))

    /**
     * Takes the first fragment in the host's manager as the page.
     */
    private fun FragmentActivity.page() = supportFragmentManager.fragments.first()

    @Test
    fun formToastsAFailedUploadAndItsSheetSplitsItsButtons() {
        serve("v2/generic_form/7", """{"title":"About you"}""")
        serve("forms/f", """{"bottomButtons":{"leftButtonData":{"text":"Later"},"rightButtonData":{"text":"Now"},"proportionateWidth":0.4}}""")
        // The weight is read inside runCatching because the button may be missing, or lack
        // LinearLayout params, until the page loads. A proportionateWidth of 0.4 is expected to
        // give the left button a weight of about 0.6, which is 1 minus 0.4.
        val sheet = screen("generic_form?url=forms/f").page().requireView()
        awaitMain { runCatching { (withText(sheet, "Later").layoutParams as LinearLayout.LayoutParams).weight in 0.59f..0.61f }.getOrDefault(false) }
        val form = screen("generic_form_v2?uid=7").apply { await("About you") }
        // Stopping the server after the form has loaded makes the submit request fail, and that
        // failure must show as the retry toast.
        server.stop()
        form.tap("Submit")
        toasted("Could not send, try again")
    }

    @Test
    fun seeAllThemesItsButtonOrFails() {
        serve("menu/all", """[{"type":"ZButtonItemRendererData","data":{"zButtonItemData":{"text":"Order"}}}]""")
        // The same route with a path that was never served must show the generic error text.
        assertEquals(Gravity.CENTER, (screen("menu/see_all?path=menu/all").apply { await("Order") }.text("Order") as TextView).gravity)
        screen("menu/see_all?path=none").await("Something went wrong")
    }

    @Test
    fun tipsSheetHidesPayOnErrorAndClosesOncePaid() {
        // No page is served yet, so the failed load must hide the Pay tip button.
        val failed = screen("crystal/tips").page().requireView()
        awaitMain { withText(failed, "Pay tip").visibility == View.GONE }
        listOf("crystal/tips", "crystal/tip/pay").forEach { serve(it, "{}") }
        PaymentGateway.setPaysForTest(true)
        // idle(100) lets the reloaded sheet settle before Pay tip is tapped. A successful payment
        // must leave no fragment in the host.
        val tips = screen("crystal/tips").apply { idle(100); tap("Pay tip") }
        awaitMain { tips.supportFragmentManager.fragments.isEmpty() }
    }

    @Test
    fun showOffersPlayAndItsSubtitle() {
        serve("watch/show", """{"playable":true,"subtitle":{"text":"Season 2"}}""")
        val show = screen("tv_show?id=4").apply { await("Season 2"); tap("Play") }
        // opened reads the latest started activity's data, so Play must have started the video
        // link.
        assertEquals("zomato://video", opened(show))
    }

    @Test
    fun mapAsksForTheLocationThenMovesToIt() {
        // Without the location permission, the map shows its request text. After the permission is
        // granted and a GPS fix at 12.5, 77.5 is simulated, a freshly opened map must move its
        // camera to latitude 12.5.
        screen("location_map").await("Location needed")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location("gps").apply { latitude = 12.5; longitude = 77.5 })
        val map = (screen("location_map").page() as LocationMapFragment).map
        awaitMain { map.cameraTarget?.latitude == 12.5 }
    }

    @Test
    fun sharedAddressCountsLettersFailsThenSaves() {
        // The button text counts the typed letters, so "Home" gives 4. The first save fails
        // because its path is not served yet. Once it is served, the same button must finish the
        // screen.
        val share = screen("save_shared_address").apply { window.decorView.editText().setText("Home"); tap("Save address (4 letters)") }
        toasted("Could not save the address")
        serve("user_address/save_shared", "{}")
        share.tap("Save address (4 letters)")
        awaitMain { share.isFinishing }
    }

    @Test
    fun feedTakesANewPostReportsAndHidesOnError() {
        serve("feed/report", """{"message":"Reported"}""")
        // The pills background must turn GONE before Report is tapped. The message in the report
        // answer becomes the toast.
        val display = screen("reviews/display").apply { awaitMain { (page() as com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment).pillsBackground!!.visibility == View.GONE }; tap("Report") }
        toasted("Reported")
        val post = screen("reviews/post").apply { window.decorView.editText().setText("Great food"); tap("Post") }
        awaitMain { post.isFinishing }
        display.await("Great food")
        display.tap("Share")
        // Share must start a chooser whose wrapped EXTRA_INTENT carries the posted text as
        // EXTRA_TEXT.
        assertEquals("Great food", shadowOf(display).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // With the server down, a fresh display must turn the first sibling of the Report view
        // INVISIBLE.
        server.stop()
        val failed = screen("reviews/display")
        awaitMain { (failed.text("Report").parent as ViewGroup).getChildAt(0).visibility == View.INVISIBLE }
    }

    @Test
    fun cardPaymentIsRefusedUntilTheGatewayPays() {
        // The first Pay runs with payments off and must show the failure toast. With payments on,
        // the screen's result code must be RESULT_OK.
        val card = screen("card_cvv").apply { tap("Pay") }
        toasted("The payment was not made; please try again")
        PaymentGateway.setPaysForTest(true)
        card.tap("Pay")
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
    }

    @Test
    fun cartSchedulesTheSlotPicked() {
        serve("v2/cart", """{"pageHeader":{"title":{"text":"Checkout"}},"scheduleSlots":["Tonight","Tomorrow"]}""")
        // Clicking cart_schedule opens the slot list once the looper runs. The picked slot's text
        // must then replace the text of the schedule view.
        val cart = screen("cart").apply { await("Checkout"); findViewById<View>(R.id.cart_schedule).performClick(); idle(); tap("Tomorrow") }
        assertEquals("Tomorrow", cart.findViewById<TextView>(R.id.cart_schedule).text)
    }

    @Test
    fun menuTabStarsItsBookmarkReloadsAndShowsTheFabTour() {
        // One page drives the whole test: a dish, an action bar with a Save bookmark action, and a
        // fab tooltip. Later, Save is swapped for Saved, which shows that the refresh event
        // reloads the page instead of keeping the old data.
        val bar = """{"items":[{"type":"MenuItemData","data":{"name":"Tea"}},{"type":"ActionItemsBarData","data":{"actionItemsData":[{"title":"Save","clickAction":{"actionType":"ACTION_ADD_BOOKMARK","actionData":{}}}]}}],"fab":{"tooltipConfig":{"tooltipTtlInDays":1}}}"""
        serve("menu/tab", bar)
        val tab = screen("menu_tab").apply { await("Save"); await(getString(R.string.menu_fab_tour)) }
        // A bookmark event with data true must mark the action with a star.
        post(BookmarkClickActionData::class.java, true)
        tab.await("Save ★")
        serve("menu/tab", bar.replace("Save", "Saved"))
        post(MenuRefreshPageData::class.java, null)
        tab.await("Saved")
    }

    @Test
    fun addressSheetMovesItsButtonAboveTheKeyboardAndFeedbackScrolls() {
        val sheet = screen("save_address")
        val address = sheet.supportFragmentManager.fragments.filterIsInstance<SaveAddressFragment>().last()
        address.addressInput.requestFocus()
        // After focus and 60 ms, the bottom container still has no padding. Only the IME done
        // action must give it the sushi_spacing_extra padding.
        idle(60)
        assertEquals(0, address.binding.bottomContainer.paddingBottom)
        address.addressInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals(sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), address.binding.bottomContainer.paddingBottom)
        // Forty questions, Q0 to Q39, with position 35. After opening at topic Q30 and waiting 700
        // ms, Q35 must be shown with a layout weight of 1.
        serve("feedback", """{"questions":${(0..39).map { """{"text":"Q$it"}""" }},"position":35}""")
        screen("feedback?topic=Q30").apply { await("Q30"); idle(700); await("Q35"); assertEquals(1f, (text("Q35").layoutParams as LinearLayout.LayoutParams).weight) }
    }

    @Test
    fun payAtTableCartExplainsTheCardFailsAndRetries() {
        serve("zpay/pay", """{"noCvvDetails":{"title":"No CVV needed"}}""")
        // Pay now, with payments off, must show both the no-CVV title and the failure text. Retry
        // with payments on must hide the failure text's parent.
        val cart = screen("zpay/cart").apply { tap("Pay now"); await("No CVV needed"); await("Payment failed") }
        val failure = cart.text("Payment failed").parent as View
        PaymentGateway.setPaysForTest(true)
        cart.tap("Retry")
        assertEquals(View.GONE, failure.visibility)
    }

    @Test
    fun loginClosesOnceLoggedInAndCrystalTopShowsItsSectionAndRider() {
        serve("user/login", """{"name":"Asha"}""")
        val login = screen("login").apply { tap("Log in") }
        awaitMain { login.isFinishing }
        serve("crystal/5", """{"showTop":true,"topSection":["Arriving","in 5 min"],"rider":["Ravi","Bike"]}""")
        // The parts of the top section and of the rider are expected to be joined with " · ", so
        // "Arriving" and "in 5 min" become "Arriving · in 5 min".
        screen("crystal_v2?order_id=5").apply { await("Arriving · in 5 min"); await("Ravi · Bike") }
        // last with a predicate throws NoSuchElementException when no ping_tracking event mentions
        // the rider, so this line acts as the assertion.
        Jumbo.events.last { it.eventName == "ping_tracking" && "Ravi" in it.payload }
    }

    @Test
    fun customisationShowsItsAddButtonAndPriceSnackbar() {
        // A tail shared by both customisation pages. It also closes the outer object, which is why
        // the second page is built as "{" followed by this tail.
        val snack = """"menuItem":{"customisationConfig":{"snackbar":{"title":{"text":"Price {customisation_price}"}}}}}"""
        serve("menu/customisation", """{"addButton":{"message":"Add ₹250","buttonData":{"prefixIcon":{"code":"+"}}},"variantPrice":"₹250",$snack""")
        // {customisation_price} is filled from variantPrice, giving "Price ₹250", and the prefix
        // icon code is placed before the add message.
        screen("menu/customisation?title=Pizza").apply { await("+ Add ₹250"); await("Price ₹250") }
        serve("menu/customisation", "{$snack")
        // Without variantPrice, the placeholder becomes empty and leaves "Price ".
        screen("menu/customisation?title=Tea").await("Price ")
    }

    @Test
    fun historyAndEventsLoadTheirNextPagesAtTheirEnds() {
        serve("gold/history/1", """{"hasMore":true,"result":${rows("Row 1", "Row 2")}}""")
        // hasMore is true but only page 1 is served, so the request for page 2 fails and the list
        // must end in the load-more error after its rows.
        screen("gold/history").apply { await("Row 2"); await("Could not load more") }
        serve("events/1", """{"has_more":1,"title":"Events","headerTitle":"This week","ctls":["Music"],"events":[{"title":"Gig","id":1}]}""")
        screen("events").apply { listOf("Could not load more", "Events", "This week", "Music", "Gig").forEach { await(it) } }
        // Without has_more, the events page must end with the disclaimer row, whose click opens
        // its web address.
        serve("events/1", """{"events":[{"title":"Gig","id":1}]}""")
        val events = screen("events").apply { await("Prices and availability are set by the restaurants.") }
        events.text("Prices and availability are set by the restaurants.").performClick()
        assertEquals("https://example.invalid/disclaimer", opened(events))
    }

    @Test
    fun busRefreshesReloadDashboardLobbyBookingAndPlans() {
        // Each JSON holds a %s that is filled with "first" and later with "again". Every screen
        // must show "again" after its own refresh event.
        val pages = listOf("zfe/dashboard" to """{"pills":[{"title":"%s"}]}""", "hand_cricket/lobby/hc" to """{"players":[{"text":"%s"}]}""",
            "dining/booking" to """{"title":"%s"}""", "pro/plan_page/more" to """{"rows":${rows("%s")}}""")
        pages.forEach { (path, json) -> serve(path, json.format("first")) }
        val screens = listOf("zfe/dashboard", "hand_cricket/lobby?page_type=hc", "dining/booking?text=Book", "pro/plan").map { screen(it).apply { await("first") } }
        pages.forEach { (path, json) -> serve(path, json.format("again")) }
        post(GenericRefreshData::class.java, GenericRefreshData("x"))
        post(TriviaRefreshPagesModel::class.java, TriviaRefreshPagesModel("hc", "x"))
        post(RefreshTrBookingPageActionData::class.java, null)
        // Here the key is the plan page fragment class itself, posted with no data.
        post(ProPlanPageV2Fragment::class.java, null)
        screens.forEach { it.await("again") }
    }

    @Test
    fun tableReviewShowsItsTabsAndCrystalTakesItsAction() {
        serve("dine/table_review", """{"tabs":[{"id":"a","title":"Mains","rows":${rows("Row 1")}},{"id":"b","title":"Drinks"}],"actionStrip":{"text":"Pay bill"}}""")
        screen("dine/table_review/order").apply { listOf("Mains", "Drinks", "Row 1", "Pay bill").forEach { await(it) } }
        serve("crystal", """{"action":${link("cart")}}""")
        // The crystal page's action must be taken on load, without a tap, and start the cart link.
        screen("crystal?order_id=1").let { awaitMain { opened(it) == "zomato://cart" } }
    }

    @Test
    fun changedDishComesBack() {
        serve("v2/restaurant/5/menu", """{"items":[{"name":"Dal","id":"d1"}]}""")
        // open returns the activity controller, so the test can later drive pause, stop, restart,
        // start and resume. Coming back to the foreground must reload the menu and show the
        // renamed dish.
        val res = open("zomato://restaurant/menu?res_id=5").apply { get().await("Dal") }
        serve("v2/restaurant/5/menu", """{"items":[{"name":"Dal makhani","id":"d1"}]}""")
        res.pause().stop().restart().start().resume().get().await("Dal makhani")
    }

    @Test
    fun homePillsCountTheirFiltersAndTheBarShowsTheCart() {
        serve("home_list", """{"items":[{"type":"horizontal_pills","data":{"listType":"MIXED_PILLS","horizontalListItems":[{"data":{"parentModelID":"cuisine",
            "textData":{"text":"Cuisine"},"filterTitleAppendConfig":{"shouldAppendCountInTitle":true,"title":{"text":"Cuisines"}}}}]}}],"pillCounts":{"cuisine":2}}""")
        // With shouldAppendCountInTitle set and a cuisine count of 2, the pill must show the
        // config title plus the count: "Cuisines (2)".
        val list = screen("home_list").apply { await("Cuisines (2)") }.page() as HomeListFragment
        serve("home_list", """{"items":[]}""")
        (list.requireView() as SwipeRefreshLayout).refreshListener!!.onRefresh()
        // Calling the refresh listener directly, with an empty list served, must set
        // pullToRefreshTriggered and remove the pill.
        awaitMain { list.pullToRefreshTriggered && !shows(list.requireView(), "Cuisines (2)") }
        // A cart add with quantity 2, posted straight to the server, must show as "2 items" in the
        // home bar.
        server.send("POST", "v2/cart/add", """{"resId":7,"itemId":"i1","name":"Pizza","price":200,"quantity":2}""")
        home().await("2 items")
    }

    @Test
    fun bookmarkRemovalShowsItsMessageAndItsToastsAction() {
        serve("bookmarks/collection/remove", """{"message":"Removed","toast":{"title":{"text":"Undo?"},"button":{"text":"Undo","clickAction":${link("bookmarks")}}}}""")
        val sheet = screen("bookmark_collection?id=1").apply { idle(); tap("Remove collection") }
        toasted("Removed")
        // The click sits inside runCatching because the Undo view appears only once the toast
        // shows. The loop retries until the click succeeds, and the click must then start the
        // bookmarks link.
        awaitMain { runCatching { withText(sheet.window.decorView, "Undo").performClick() }.isSuccess }
        assertEquals("zomato://bookmarks", opened(sheet))
    }

    @Test
    fun referralButtonsCollectACouponAndDineCheckoutTakesItsAction() {
        serve("brand_referral", """{"bottomContainer":{"orientation":"horizontal","items":[{"text":"Share","clickAction":${link("share")}},
            {"text":"Get coupon","clickAction":{"actionType":"collect_coupon","actionData":"brand_referral/coupon"}}]}}""")
        serve("brand_referral/coupon", """{"message":"Coupon added"}""")
        // The collect_coupon action is expected to call its actionData path, and the message in
        // that answer becomes the toast.
        screen("brand_referral").apply { await("Get coupon"); tap("Get coupon") }
        toasted("Coupon added")
        serve("dine/checkout", """{"successAction":${link("done")}}""")
        screen("dine/checkout").apply { tap("Pay") }.let { awaitMain { opened(it) == "zomato://done" } }
    }

    @Test
    fun refundRowsShowOrTheErrorAndCoverPhotosFail() {
        // Nothing is served yet, so the refund page must show the HTTP status text and the cover
        // photo page the generic error. Serving the rows then fills the refund page.
        screen("gold/refund/success").await("HTTP 404 Not Found")
        screen("cover_photo").await("Something went wrong")
        serve("gold/refund/rows", rows("₹99 refunded"))
        screen("gold/refund/success").await("₹99 refunded")
    }

    @Test
    fun profileWritesAReviewAndShowsAfreshOnReturn() {
        val profile = open("zomato://profile").apply { get().tap("Write a review") }
        // Write a review must start ChooseRestaurantActivity. A later pause and resume must reload
        // the profile and show the served title.
        assertEquals(ChooseRestaurantActivity::class.java.name, shadowOf(profile.get()).nextStartedActivity.component!!.className)
        serve("profile", """{"title":"Asha"}""")
        profile.pause().resume().get().await("Asha")
    }

    @Test
    fun customisationSheetOpensTheDishAndCloses() {
        val menu = screen("change_customisation?item_id=Pizza")
        val sheet = menu.page()
        withText(sheet.requireView(), "Customise").performClick()
        idle()
        // Customise must add a customisation fragment beside the sheet, and Close must remove the
        // sheet itself.
        assertEquals(true, menu.supportFragmentManager.fragments.any { it is BaseMenuCustomizationFragment })
        withText(sheet.requireView(), "Close").performClick()
        idle()
        assertEquals(false, sheet.isAdded)
    }

    @Test
    fun searchedDishIsCountedVoteAnimatesAndOtpResendShowsProgress() {
        serve("menu/search", """{"sections":[{"title":"Pizza","dishes":["Veg"]}]}""")
        // Tapping a dish raises its counter to 1, and the cart read from the server must name it.
        // The minus button brings the count back to 0.
        screen("menu/search").apply { await("Pizza"); tap("Pizza"); tap("Veg"); await("Veg (1)"); assertEquals(true, "\"item_name\":\"Veg\"" in server.send("GET", "v2/cart")); tap("-"); await("Veg (0)") }
        serve("awards/vote", """{"response":{"voteSuccessActionData":{"image":{"animationData":{"url":"x"}}}}}""")
        val awards = screen("awards?page_id=a1").apply { tap("Vote") }
        // A vote answer that carries animation data must make the animated image visible.
        awaitMain { (awards.page() as ZomatoAwardsFragment).animatedImage.visibility == View.VISIBLE }
        val otp = screen("payments/native_otp").apply { tap("Resend OTP") }
        // The progress view is taken to be the last child of the Resend OTP view's parent. After
        // the resend it must become INVISIBLE.
        val progress = (withText(otp.window.decorView, "Resend OTP").parent as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        awaitMain { progress.visibility == View.INVISIBLE }
    }
}
