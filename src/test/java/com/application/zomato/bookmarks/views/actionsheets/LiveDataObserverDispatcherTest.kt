/*
 * Opens one screen per test through its link, with pages registered on the local ApiServer first,
 * and checks what the screen shows or does once its LiveData delivers. The private helpers wrap
 * the shared ones. open serves pages and then opens the fragment. await polls until a text can be
 * found in the activity, and tap clicks it and gives the looper 100 ms. list reads a
 * RecyclerView's text rows, and next waits for a started activity. Tests then assert on
 * visibility, selection, started links, bus events and perf marks.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.*
import com.application.zomato.ApiTest
import com.application.zomato.language.sideProfile.genericFormV2.find
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.drawer.home
import com.application.zomato.zpl.ZPLFragment
import com.grofers.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalViewModel
import com.zomato.gamification.handcricket.room.HCRoomMqttClient
import com.zomato.gamification.handcricket.room.HCRoomRefreshData
import com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet
import com.zomato.sushilib.molecules.inputfields.SushiCheckboxInputField
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each screen observing its LiveData with LiveDataObserverDispatcher, opened as the app opens it and fed by the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveDataObserverDispatcherTest : ApiTest() {
    /**
     * Pages are served before the link opens, so the first load already sees them. Every path left
     * out stays unserved.
     */
    private fun <T : Fragment> open(link: String, vararg pages: Pair<String, String>): T = pages.forEach { server.setPage(it.first, it.second) }.let { openFragment("zomato://$link") }

    /**
     * find is expected to throw when the text is absent, so a successful runCatching means the
     * text is present.
     */
    private fun has(fragment: Fragment, text: String) = fragment.requireActivity().runCatching { find(text) }.isSuccess

    /**
     * Waits up to ten seconds for the text, then returns the matching view. The search covers the
     * whole host activity, not only this fragment.
     */
    private fun Fragment.await(text: String): View = awaitMain { has(this, text) }.let { requireActivity().find(text) }

    private fun Fragment.tap(text: String) = await(text).performClick().also { idle(100) }

    /**
     * Waits until the list has at least one child, and expects every child to be a TextView. Only
     * attached children are read, so rows that are not laid out are not listed.
     */
    private fun Fragment.list() = (requireView() as RecyclerView).also { awaitMain { it.childCount > 0 } }.let { l -> (0 until l.childCount).map { (l.getChildAt(it) as TextView).text } }

    /**
     * peekNextStartedActivity waits without taking anything off the queue. The following
     * nextStartedActivity then takes that same intent.
     */
    private fun FragmentActivity.next() = awaitMain { shadowOf(this).peekNextStartedActivity() != null }.let { shadowOf(this).nextStartedActivity }

    @Test
    fun loginOffersTheApisLanguages() {
        server.setPage("languages", """{"languages": ["hi"]}""")
        // The login intent is started directly. The languages page offers hi, which must show as
        // Hindi.
        val login = start(ZomatoActivity.createIntent(RuntimeEnvironment.getApplication(), "t")) as FragmentActivity
        login.find("Change language").performClick()
        awaitMain { login.runCatching { find("Hindi") }.isSuccess }
    }

    @Test
    fun homeOpensTheLinksWebPage() {
        // home with a web_url must start another activity. start builds it, and its first content
        // child must be a WebView that loaded that address.
        val page = start(openLink<FragmentActivity>("zomato://home?web_url=https://a.example/").next())
        assertEquals("https://a.example/", shadowOf(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun placesBeenToArePagedOrTheFailureSaid() {
        // With nothing served, the list holds only the failure text. A served places list replaces
        // it with its single row.
        assertEquals(listOf("Could not load this page"), open<Fragment>("profile/been_here").list())
        assertEquals(listOf("Cafe"), open<Fragment>("profile/been_here", "user/been_here" to """{"places": ["Cafe"]}""").list())
    }

    @Test
    fun moneyPageShowsItsSnippet() {
        open<Fragment>("zomato_money", "zomato_money" to """{"snippetData": {"type": "ZTextViewItemRendererData", "data": {"data": {"titleData": {"text": "40"}}}}}""").await("40")
    }

    @Test
    fun leagueUnpicksATappedPickedSnippet() {
        // A first tap selects the snippet, leaves no refresh spinner running, and shows
        // selectedButton's text. A second tap clears the selection and brings back the plain
        // button text.
        val zpl = open<ZPLFragment>("zpl", "zpl" to """{"snippets": [{"id": 1, "title": "Lions"}], "button": {"text": "Pick"}, "selectedButton": {"text": "Go"}}""")
        zpl.tap("Lions")
        assertFalse(zpl.swipeRefreshLayout!!.isRefreshing)
        assertTrue(zpl.await("Go").let { zpl.await("Lions").isSelected })
        zpl.tap("Lions")
        assertFalse(zpl.await("Pick").let { zpl.await("Lions").isSelected })
    }

    @Test
    fun quickDeliveryTopShowsTheBackgroundOfItsPage() {
        // Each call serves its own crystal body and opens a new top fragment. It waits until the
        // view model holds a response before returning the background helper.
        fun bg(page: String) = open<CrystalTopFragmentV2>("quick_delivery/crystal/top", "crystal" to "{$page}").also { f -> awaitMain { f.viewModel!!.crystalResponseLiveData.value != null } }.deliveryBgHelper!!
        val image = bg(""""deliveryBg": {"image": {"url": "a"}, "colors": [{"type": "grey", "tint": "500"}], "bottomPadding": 9}""")
        // An image with colors must show the image view, use the bottomPadding of 9 as the root's
        // bottom padding, and use the helper's gradient as the root's background.
        assertEquals(listOf(View.VISIBLE, 9, image.gradientDrawable), listOf(image.binding.imageView.visibility, image.binding.rootView.paddingBottom, image.binding.rootView.background))
        assertEquals(View.VISIBLE, bg(""""deliveryBg": {"image": {"animationData": {"url": "${server.baseUrl}a"}}}""").binding.animationView.visibility)
        // A page with no deliveryBg must hide the background. A page whose colors list is empty
        // must still show it.
        assertEquals(View.GONE, bg(""""headerData": {}""").binding.rootView.visibility)
        assertEquals(View.VISIBLE, bg(""""deliveryBg": {"colors": []}""").binding.rootView.visibility)
    }

    @Test
    fun instructionsAreCoveredOnFailure() {
        open<Fragment>("instructions").await("Could not load this page")
        // isShown holds only when the view and all its ancestors are visible, so the failure cover
        // must be gone once the title loads.
        assertTrue(open<Fragment>("instructions", "instructions" to """{"title": "Ring"}""").await("Ring").isShown)
    }

    @Test
    fun ratingFormChoicesOpenInPlaceOrLoadTheNextForm() {
        // Food opens its choices in place within the same form. Cold's apiData url loads the rc
        // form, whose Thanks item must then appear.
        val sheet = open<Fragment>("rating_form?url=rf", "rf" to """{"items": [{"title": "Food", "items": [{"title": "Cold", "apiData": {"url": "rc"}}]}]}""", "rc" to """{"items": [{"title": "Thanks"}]}""")
        sheet.tap("Food")
        sheet.tap("Cold")
        sheet.await("Thanks")
    }

    @Test
    fun formPageTakesItsLoadAction() {
        server.setPage("fa", """{"pageLoadAction": {"actionType": "deeplink", "actionData": "zomato://cart"}}""")
        // A deeplink load action must start its link without any tap. A dismiss_page action must
        // finish the host.
        assertEquals("zomato://cart", openLink<FragmentActivity>("zomato://generic_form/page?url=fa").next().dataString)
        server.setPage("fb", """{"pageLoadAction": {"actionType": "dismiss_page"}}""")
        openLink<FragmentActivity>("zomato://generic_form/page?url=fb").let { awaitMain { it.isFinishing } }
    }

    @Test
    fun crystalLoaderShowsWhileLoadingAndTellsTheFirstOnce() {
        val told = mutableListOf<Any?>()
        // Collects every LOADING_SHOWN payload so the test can count them.
        AppEventBus.subscribe(CrystalViewModel.LOADING_SHOWN) { told += it.data }
        val crystal = open<CrystalFragmentV2>("crystal?order_id=3", "crystal" to "{}")
        // There are two fetches, and the test waits after each until the loader is reported
        // hidden. The loader must be marked as shown with its container gone, and order 3 must be
        // reported only once.
        repeat(2) { crystal.viewModel!!.fetchCrystalData(0, "", true); idle(); awaitMain { crystal.viewModel!!.loaderVisibility.value == false } }
        assertTrue(crystal.isLoaderShown && crystal.loaderContainer!!.visibility == View.GONE)
        assertEquals(listOf("3"), told)
    }

    @Test
    fun crystalTopScalesItsEtaIn() {
        server.setPage("crystal/5", """{"tracking": {"eta": "5 min"}}""")
        val top = openLink<FragmentActivity>("zomato://crystal_v2?order_id=5").supportFragmentManager.fragments.first { it is com.zomato.crystal.view.CrystalTopFragmentV2 }
        // The animator of the ETA view must carry a 1000 ms duration.
        assertEquals(1000L, top.await("5 min").animate().duration)
    }

    @Test
    fun handCricketRoomClosesOnGameOverUnlessItStoppedListening() {
        fun update(data: HCRoomRefreshData) = AppEventBus.publish(BusEvent(HCRoomMqttClient.TOPIC, data)).also { idle() }
        val room = open<Fragment>("hand_cricket/room").requireActivity()
        // After an unsubscribe update, a finish update must be ignored. A new room that got no
        // unsubscribe update must finish on the same kind of update.
        update(HCRoomRefreshData(shouldUnsubscribeMqtt = true))
        update(HCRoomRefreshData(shouldFinish = true))
        assertFalse(room.isFinishing)
        room.finish()
        val next = open<Fragment>("hand_cricket/room").requireActivity()
        update(HCRoomRefreshData(shouldFinish = true))
        assertTrue(next.isFinishing)
    }

    @Test
    fun deliveryInstructionsSaveOnceSomethingIsChecked() {
        val sheet = open<LocationDeliveryInstructionBottomSheet>("location/delivery_instructions", "location/delivery_instructions" to """{"items": [{"snippetData": {"type": "InstructionsV4Data",
            "data": {"items": [{"data": {"type": "LocationAudioData", "data": {}}}, {"data": {"type": "ImageTextCheckBox3Data", "data": {"checkBoxData": {"title": "Door"}}}}]}}}]}""")
        // The checkbox field is the parent of the Door text. Save starts disabled and must become
        // enabled once that box is checked.
        val box = sheet.await("Door").parent as SushiCheckboxInputField
        assertFalse(sheet.getSaveButton().isEnabled)
        box.performClick()
        assertTrue(box.compoundButton!!.isChecked)
        assertTrue(sheet.getSaveButton().isEnabled)
    }

    @Test
    fun showTabsFromItsPage() {
        // Each call serves its tabs and opens a fresh show page, then waits until the page's pager
        // has an adapter.
        fun show(tabs: String) = server.setPage("watch/show", """{"bottomSheetData": {"tabs": [$tabs]}}""").let { openLink<TvShowDetailActivity>("zomato://tv_show") }.also { awaitMain { it.viewpager.adapter != null } }
        val two = show("""{"title": "A", "seasons": [{"title": {"text": "S1"}, "snippets": [{"type": "ZTextViewItemRendererData", "data": {}}]}]}, {"title": "B"}""")
        // Two tabs must give two tab views, and tab A's snippet list must hold two entries.
        assertEquals(listOf(2, 2), listOf(two.tabLayout.childCount, two.viewModel!!.tabSnippets[0].size))
        // A page with only one tab must show the separator.
        assertEquals(View.VISIBLE, show("""{"title": "B"}""").separator.visibility)
    }

    @Test
    fun bookmarkCollectionTakesItsActionOnceSaved() {
        val sheet = open<Fragment>("bookmark_collection?deeplink=zomato://cart", "bookmarks/collection/save" to "{}")
        sheet.tap("Save collection")
        // Once the save answer arrives, the sheet must start the link from its deeplink parameter.
        assertEquals("zomato://cart", sheet.requireActivity().next().dataString)
    }

    @Test
    fun brandReferralOpensTheCollectedPage() {
        val referral = open<Fragment>("brand_referral", "brand_referral/collect" to """{"title": "50"}""")
        // Collect reward must start the collected page, which shows the served title, and must
        // also finish the referral host.
        referral.tap("Collect reward")
        (start(referral.requireActivity().next()) as FragmentActivity).find("50")
        assertTrue(referral.requireActivity().isFinishing)
    }

    @Test
    fun profileShowsTheUsersStats() {
        val profile = open<Fragment>("profile", "user/stats" to """{"userName": "Asha", "reviewCount": 3}""").apply { tap("Stats") }
        // The child fragment tagged UserStatFragment must show the served name and count in the
        // form "name: N reviews".
        awaitMain { (profile.childFragmentManager.findFragmentByTag("UserStatFragment")?.view as? TextView)?.text == "Asha: 3 reviews" }
    }

    @Test
    fun dashboardPicksOnePill() {
        val zfe = open<Fragment>("zfe/dashboard", "zfe/dashboard" to """{"pills": [{"id": "a", "title": "Day"}, {"id": "b", "title": "Week"}]}""")
        zfe.tap("Week")
        // Selecting Week must unselect Day, leaving exactly one pill selected.
        assertEquals(listOf(false, true), listOf("Day", "Week").map { zfe.await(it).isSelected })
    }

    @Test
    fun payAtTableCountsATappedDish() {
        val cart = open<Fragment>("zpay/cart", "zpay/cart" to """{"items": [{"id": 1, "title": "Tea", "count": 1}], "topStickySnippetData": {"title": "All", "count": 1}}""")
        // Tapping the dish must raise its count from 1 to 2 and the sticky total with it.
        cart.tap("Tea: 1")
        cart.await("Tea: 2"); cart.await("All: 2")
    }

    @Test
    fun tipShowsItsPaymentProcessingUntilTheApiAnswers() {
        val sheet = open<Fragment>("crystal/tips")
        sheet.requireActivity().find("Pay tip").performClick()
        // The processing text must appear at once, before any answer, and must stop being shown
        // once the API answers.
        assertTrue(has(sheet, "Processing payment…"))
        awaitMain { !sheet.await("Processing payment…").isShown }
    }

    @Test
    fun dineSheetsShowTheOptionPicked() {
        // Both dine screens follow the same flow. Options opens the DineBottomSheet, and the
        // option picked there must be written into the second child of the screen's root.
        for ((link, sheet) in listOf("dine/checkout" to "dine/checkout/sheet", "dine/table_review/order" to "dine/table_review/sheet")) {
            val dine = open<Fragment>(link, sheet to """{"buttonText": "Split"}""")
            dine.tap("Options")
            awaitMain { dine.parentFragmentManager.findFragmentByTag("DineBottomSheet") != null }
            dine.tap("Split")
            assertEquals("Split", ((dine.requireView() as ViewGroup).getChildAt(1) as TextView).text)
        }
    }

    @Test
    fun homeTabsListHidesItsShimmerOnceLoaded() {
        server.setPage("home_list", """{"items": []}""")
        val tab = home().supportFragmentManager.fragments.first { it is TabsFragment }
        // Once an empty list has loaded, the tab must have child fragments and its Loading view
        // must no longer be shown.
        awaitMain { tab.childFragmentManager.fragments.isNotEmpty() && !tab.await("Loading").isShown }
    }

    @Test
    fun customisationPickIsSentForTheDish() {
        val page = open<Fragment>("change_customisation?item_id=4", "menu/customisation/choices" to """{"choices": ["Hot"]}""", "menu/customisation/update" to """{"title": "Done"}""")
        // Picking Hot must lead to the update for item 4, whose answer's title must then show.
        page.tap("Hot")
        page.await("Done")
    }

    @Test
    fun valueMealShowsItsCheckoutButton() {
        // A count of 2 must show as "2 items" and make the menu button visible.
        val edv = open<EDVReviewFragment>("edv_review", "edv/review" to """{"checkoutButton": {"count": 2}}""")
        edv.await("2 items")
        assertEquals(View.VISIBLE, edv.menuButton!!.visibility)
    }

    @Test
    fun customisationShowsThePagesMessageInRed() {
        val message = open<Fragment>("menu/customisation?title=P", "menu/customisation" to """{"message": {"text": "Pick one"}}""").await("Pick one") as TextView
        // The page's message must use the sushi_red_500 colour resource as its text colour.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.sushi_red_500), message.currentTextColor)
    }

    @Test
    fun menuSearchSectionsOpenAndClose() {
        val search = open<Fragment>("menu/search", "menu/search" to """{"sections": [{"title": "Pizza", "dishes": ["Veg"]}]}""")
        search.tap("Pizza")
        search.await("Veg")
        search.tap("Pizza")
        // A second tap on the section closes it, so Veg can no longer be found.
        assertFalse(has(search, "Veg"))
    }

    @Test
    fun menuTabMarksItsFirstDish() {
        val tab = open<MenuTabFragment>("menu_tab", "menu/tab" to """{"items": [{"type": "MenuCategoryHeaderData", "data": {}}, {"type": "MenuItemData", "data": {"name": "Dal"}}]}""")
        tab.await("Dal")
        // The header comes first and the dish second. The test expects a shimmer position of 1, a
        // first item position of 0, and a MENU_RENDERED perf mark.
        assertEquals(listOf(1, 0, true), listOf(tab.shimmerItemPosition, tab.firstItemPosition, "MENU_RENDERED" in PerfTracker.marks))
    }
}
