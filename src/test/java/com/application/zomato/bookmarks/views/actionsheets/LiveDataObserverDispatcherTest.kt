package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.awaitMain
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.idle
import com.application.zomato.language.sideProfile.genericFormV2.click
import com.application.zomato.language.sideProfile.genericFormV2.find
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.openFragment
import com.application.zomato.openLink
import com.application.zomato.start
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.home
import com.application.zomato.zpl.ZPLFragment
import com.grofers.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each screen observing its LiveData with LiveDataObserverDispatcher, opened as the app opens it and fed by the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveDataObserverDispatcherTest {
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    private fun <T : Fragment> open(link: String, vararg pages: Pair<String, String>): T = pages.forEach { server.setPage(it.first, it.second) }.let { openFragment("zomato://$link") }

    private fun Fragment.await(text: String) = requireActivity().let { awaitMain { it.runCatching { find(text) }.isSuccess }; it.find(text) }

    private fun Fragment.has(text: String) = requireActivity().runCatching { find(text) }.isSuccess

    private fun Fragment.click(text: String) = requireActivity().click(text)

    private fun texts(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun loginOffersTheApisLanguages() {
        server.setPage("languages", """{"languages": ["hi"]}""")
        val login = start(ZomatoActivity.createIntent(RuntimeEnvironment.getApplication(), "test")) as FragmentActivity
        login.click("Change language")
        awaitMain { login.runCatching { find("Hindi") }.isSuccess }
    }

    @Test
    fun homeOpensTheLinksWebPage() {
        val page = start(shadowOf(openLink<FragmentActivity>("zomato://home?web_url=https://help.example/faq")).nextStartedActivity) as com.application.zomato.red.RedWebView
        assertEquals("https://help.example/faq", shadowOf(page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun placesBeenToArePagedOrTheFailureSaid() {
        fun list() = open<Fragment>("profile/been_here?user_id=7").requireView().let { it as RecyclerView }.also { awaitMain { it.childCount > 0 } }
        assertEquals(listOf("Could not load this page"), texts(list()))
        server.setPage("user/been_here", """{"places": ["Cafe", "Diner"]}""")
        assertEquals(listOf("Cafe", "Diner"), texts(list()))
    }

    @Test
    fun moneyPageShowsItsSnippet() {
        open<Fragment>("zomato_money", "zomato_money" to """{"snippetData": {"type": "ZTextViewItemRendererData", "data": {"data": {"titleData": {"text": "Balance: 40"}}}}}""").await("Balance: 40")
    }

    @Test
    fun leagueUnpicksATappedPickedSnippet() {
        val zpl = open<ZPLFragment>("zpl", "zpl" to """{"snippets": [{"id": 1, "title": "Lions"}], "button": {"text": "Pick"}, "selectedButton": {"text": "Predict"}}""")
        zpl.await("Lions").performClick(); idle(100)
        assertTrue(zpl.await("Predict").let { zpl.await("Lions").isSelected })
        zpl.await("Lions").performClick(); idle(100)
        assertFalse(zpl.await("Pick").let { zpl.await("Lions").isSelected })
    }

    @Test
    fun quickDeliveryTopShowsTheBackgroundOfItsPage() {
        fun bg(page: String) = open<CrystalTopFragmentV2>("quick_delivery/crystal/top?order_id=4", "crystal" to "{$page}")
            .also { f -> awaitMain { f.viewModel!!.crystalResponseLiveData.value != null } }.deliveryBgHelper!!
        val image = bg(""""deliveryBg": {"image": {"url": "a.png"}, "colors": [{"type": "grey", "tint": "500"}], "bottomPadding": 12}""")
        assertEquals(listOf(View.VISIBLE, 12), listOf(image.binding.imageView.visibility, image.binding.rootView.paddingBottom))
        assertTrue(image.binding.rootView.background === image.gradientDrawable)
        assertEquals(View.VISIBLE, bg(""""deliveryBg": {"image": {"animationData": {"url": "${server.baseUrl}a.json"}}}""").binding.animationView.visibility)
        assertEquals(View.GONE, bg(""""headerData": {}""").binding.rootView.visibility)
    }

    @Test
    fun instructionsAreCoveredOnFailure() {
        open<Fragment>("instructions").await("Could not load this page")
        assertTrue(open<Fragment>("instructions", "instructions" to """{"title": "Ring"}""").await("Ring").isShown)
    }

    @Test
    fun ratingFormChoicesOpenInPlaceOrLoadTheNextForm() {
        val sheet = open<Fragment>("rating_form?url=rf", "rf" to """{"items": [{"title": "Food", "items": [{"title": "Cold", "apiData": {"url": "rc"}}]}]}""", "rc" to """{"items": [{"title": "Thanks"}]}""")
        sheet.await("Food").performClick()
        sheet.await("Cold").performClick()
        sheet.await("Thanks")
    }

    @Test
    fun formPageTakesItsLoadAction() {
        server.setPage("fa", """{"pageLoadAction": {"actionType": "deeplink", "actionData": "zomato://cart"}, "response": {"fields": ["Name"]}}""")
        val form = openLink<FragmentActivity>("zomato://generic_form/page?url=fa")
        awaitMain { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals("zomato://cart", shadowOf(form).nextStartedActivity.dataString)
        server.setPage("fb", """{"pageLoadAction": {"actionType": "dismiss_page"}}""")
        openLink<FragmentActivity>("zomato://generic_form/page?url=fb").let { awaitMain { it.isFinishing } }
    }

    @Test
    fun crystalLoaderShowsWhileLoadingAndTellsTheFirstOnce() {
        val told = mutableListOf<Any?>()
        AppEventBus.subscribe(CrystalViewModel.LOADING_SHOWN) { told += it.data }
        val crystal = open<CrystalFragmentV2>("crystal?order_id=3", "crystal" to "{}")
        repeat(2) { crystal.viewModel!!.fetchCrystalData(0, "test", true); idle(); awaitMain { crystal.viewModel!!.loaderVisibility.value == false } }
        assertTrue(crystal.isLoaderShown && crystal.loaderContainer!!.visibility == View.GONE)
        assertEquals(listOf("3"), told)
    }

    @Test
    fun crystalTopScalesItsEtaIn() {
        server.setPage("crystal/5", """{"showTop": true, "tracking": {"eta": "5 min"}}""")
        val top = openLink<FragmentActivity>("zomato://crystal_v2?order_id=5").supportFragmentManager.fragments.first { it is com.zomato.crystal.view.CrystalTopFragmentV2 }
        top.await("5 min")
        assertEquals(1000L, (top as com.zomato.crystal.view.CrystalTopFragmentV2).animatedView!!.animate().duration)
    }

    @Test
    fun handCricketRoomClosesOnGameOverUnlessItStoppedListening() {
        fun update(data: HCRoomRefreshData) = AppEventBus.publish(BusEvent(HCRoomMqttClient.TOPIC, data)).also { idle() }
        val room = open<Fragment>("hand_cricket/room").requireActivity()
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
            "data": {"items": [{"data": {"type": "LocationAudioData", "data": {}}}, {"data": {"type": "ImageTextCheckBox3Data", "data": {"checkBoxData": {"title": "Leave at door"}}}}]}}}]}""")
        val box = sheet.await("Leave at door") as CheckBox
        assertFalse(sheet.getSaveButton().isEnabled)
        box.performClick()
        assertTrue(sheet.getSaveButton().isEnabled)
    }

    @Test
    fun showTabsFromItsPage() {
        fun show(tabs: String) = server.setPage("watch/show", """{"bottomSheetData": {"tabs": [$tabs]}}""").let { openLink<TvShowDetailActivity>("zomato://tv_show?id=5") }.also { awaitMain { it.viewpager.adapter != null } }
        val two = show("""{"title": "Episodes", "seasons": [{"title": {"text": "S1"}, "snippets": [{"type": "ZTextViewItemRendererData", "data": {"data": {"titleData": {"text": "Pilot"}}}}]}]}, {"title": "Clips"}""")
        assertEquals(2, two.tabLayout.childCount)
        assertEquals(listOf("S1", "Pilot"), two.viewModel!!.tabSnippets[0].map { (it as com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData).data!!.titleData!!.text })
        assertEquals(View.VISIBLE, show("""{"title": "Clips"}""").separator.visibility)
    }

    @Test
    fun bookmarkCollectionTakesItsActionOnceSaved() {
        val sheet = open<Fragment>("bookmark_collection?id=3&deeplink=zomato://cart", "bookmarks/collection/save" to "{}")
        sheet.click("Save collection")
        awaitMain { shadowOf(sheet.requireActivity()).peekNextStartedActivity()?.dataString == "zomato://cart" }
    }

    @Test
    fun brandReferralOpensTheCollectedPage() {
        val referral = open<Fragment>("brand_referral", "brand_referral/collect" to """{"title": "50 points"}""")
        referral.click("Collect reward")
        awaitMain { referral.requireActivity().isFinishing }
        (start(shadowOf(referral.requireActivity()).nextStartedActivity) as BrandReferralActivity).find("50 points")
    }

    @Test
    fun profileShowsTheUsersStats() {
        val profile = open<Fragment>("profile?user_id=2", "user/stats" to """{"userName": "Asha", "reviewCount": 3}""").apply { click("Stats") }
        awaitMain { (profile.childFragmentManager.findFragmentByTag("UserStatFragment")?.view as? TextView)?.text == "Asha: 3 reviews" }
    }

    @Test
    fun dashboardPicksOnePill() {
        val zfe = open<Fragment>("zfe/dashboard", "zfe/dashboard" to """{"pills": [{"id": "a", "title": "Today"}, {"id": "b", "title": "Week"}]}""")
        zfe.await("Week").performClick(); idle(100)
        assertEquals(listOf(false, true), listOf("Today", "Week").map { zfe.await(it).isSelected })
    }

    @Test
    fun payAtTableCountsATappedDish() {
        val cart = open<Fragment>("zpay/cart", "zpay/cart" to """{"items": [{"id": 1, "title": "Tea", "count": 1}], "topStickySnippetData": {"title": "Items", "count": 1}}""")
        cart.await("Tea: 1").performClick(); idle(100)
        cart.await("Tea: 2"); cart.await("Items: 2")
    }

    @Test
    fun tipShowsItsPaymentProcessingUntilTheApiAnswers() {
        val sheet = open<Fragment>("crystal/tips?order_id=1")
        sheet.requireActivity().find("Pay tip").performClick()
        assertTrue(sheet.has("Processing payment…"))
        awaitMain { !sheet.requireActivity().find("Processing payment…").isShown }
    }

    @Test
    fun dineSheetsShowTheOptionPicked() {
        for (page in listOf("dine/checkout", "dine/table_review/order")) {
            val dine = open<Fragment>(page, "$page/sheet".replace("/order", "") to """{"buttonText": "Split"}""")
            dine.click("Options")
            awaitMain { dine.childFragmentManager.fragments.isEmpty() && dine.requireActivity().supportFragmentManager.findFragmentByTag("DineBottomSheet") != null }
            dine.click("Split")
            assertTrue((dine.requireView() as android.view.ViewGroup).getChildAt(1).let { (it as TextView).text == "Split" })
        }
    }

    @Test
    fun homeTabsListHidesItsShimmerOnceLoaded() {
        server.setPage("home_list", """{"items": []}""")
        val tab = home().supportFragmentManager.fragments.first { it is com.application.zomato.tabbed.fragment.TabsFragment }
        awaitMain { tab.childFragmentManager.fragments.isNotEmpty() }
        assertFalse(tab.requireActivity().find("Loading").isShown)
    }

    @Test
    fun customisationPickIsSentForTheDish() {
        val page = open<Fragment>("change_customisation?item_id=4", "menu/customisation/choices" to """{"choices": ["Spicy"]}""", "menu/customisation/update" to """{"title": "Now spicy"}""")
        page.await("Spicy").performClick()
        page.await("Now spicy")
    }

    @Test
    fun valueMealShowsItsCheckoutButton() {
        val edv = open<EDVReviewFragment>("edv_review", "edv/review" to """{"total": "90", "checkoutButton": {"count": 2, "discountPrice": "₹90"}}""")
        edv.await("₹90")
        assertEquals(listOf(View.VISIBLE, "2 items"), listOf(edv.menuButton!!.visibility, edv.menuButton!!.bag.text))
    }

    @Test
    fun customisationShowsThePagesMessage() {
        assertEquals(RuntimeEnvironment.getApplication().getColor(com.application.zomato.R.color.sushi_red_500),
            (open<Fragment>("menu/customisation?title=Pizza", "menu/customisation" to """{"message": {"text": "Pick one"}}""").await("Pick one") as TextView).currentTextColor)
    }

    @Test
    fun menuSearchSectionsOpenAndClose() {
        val search = open<Fragment>("menu/search", "menu/search" to """{"sections": [{"title": "Pizza", "dishes": ["Margherita"]}]}""")
        search.await("Pizza").performClick(); idle(100)
        search.await("Margherita")
        search.await("Pizza").performClick(); idle(100)
        assertFalse(search.has("Margherita"))
    }

    @Test
    fun menuTabMarksItsFirstDish() {
        val tab = open<MenuTabFragment>("menu_tab", "menu/tab" to """{"items": [{"type": "MenuCategoryHeaderData", "data": {"title": "Mains"}},
            {"type": "MenuItemData", "data": {"name": "Dal"}}], "socialOnBoardingAnimation": "a.json"}""")
        tab.await("Dal")
        assertEquals(listOf(1, 0), listOf(tab.shimmerItemPosition, tab.firstItemPosition))
        assertEquals("a.json", (tab.adapter!!.items[1] as MenuItemData).onBoardingAnimation)
        assertTrue("MENU_RENDERED" in PerfTracker.marks)
    }
}
