package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.sideProfile.genericFormV2.click
import com.application.zomato.language.sideProfile.genericFormV2.find
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.openFragment
import com.application.zomato.openLink
import com.application.zomato.red.RedWebView
import com.application.zomato.start
import com.application.zomato.startApiServer
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.zpl.ZPLFragment
import com.grofers.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalViewModel
import com.zomato.gamification.handcricket.room.HCRoomFragment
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

    private fun texts(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun loginOffersTheApisLanguages() {
        server.setPage("languages", """{"languages": ["hi", "ta"]}""")
        val login = start(ZomatoActivity.createIntent(RuntimeEnvironment.getApplication(), "test")) as FragmentActivity
        login.click("Change language")
        awaitMain { login.supportFragmentManager.findFragmentByTag("LanguageBottomSheet") is LanguageBottomSheet }
        login.find("Hindi")
        login.find("Tamil")
    }

    @Test
    fun homeOpensTheLinksWebPage() {
        val home = openLink<FragmentActivity>("zomato://home?web_url=https://help.example/faq")
        val page = start(shadowOf(home).nextStartedActivity) as RedWebView
        assertEquals("https://help.example/faq", shadowOf(page.window.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) } as android.webkit.WebView).lastLoadedUrl)
    }

    @Test
    fun placesBeenToArePagedOrTheFailureSaid() {
        fun open() = (openFragment<BeenHereFragment>("zomato://profile/been_here?user_id=7").requireView() as RecyclerView).also { awaitMain { it.childCount > 0 } }
        assertEquals(listOf("Could not load this page"), texts(open()))
        server.setPage("user/been_here", """{"places": ["Cafe", "Diner"]}""")
        assertEquals(listOf("Cafe", "Diner"), texts(open()))
    }

    @Test
    fun moneyPageShowsItsSnippet() {
        server.setPage("zomato_money", """{"snippetData": {"type": "ZTextViewItemRendererData", "data": {"data": {"titleData": {"text": "Balance: 40"}}}}}""")
        val page = openFragment<androidx.fragment.app.Fragment>("zomato://zomato_money")
        awaitMain { (page.requireView() as TextView).text == "Balance: 40" }
    }

    @Test
    fun leagueUnpicksATappedPickedSnippet() {
        server.setPage("zpl", """{"snippets": [{"id": 1, "title": "Lions"}, {"id": 2, "title": "Tigers"}], "button": {"text": "Pick a team"}, "selectedButton": {"text": "Predict"}}""")
        val zpl = openFragment<ZPLFragment>("zomato://zpl")
        awaitMain { zpl.adapter!!.itemCount == 2 }
        val lions = zpl.requireActivity().find("Lions")
        lions.performClick(); idle(100)
        assertTrue(lions.isSelected)
        assertEquals("Predict", zpl.buttonTextView!!.text)
        zpl.requireActivity().find("Lions").performClick(); idle(100)
        assertFalse(zpl.requireActivity().find("Lions").isSelected)
        assertEquals("Pick a team", zpl.buttonTextView!!.text)
    }

    @Test
    fun quickDeliveryTopShowsTheBackgroundOfItsPage() {
        fun open(bg: String): CrystalTopFragmentV2 {
            server.setPage("crystal", "{$bg}")
            return openFragment<CrystalTopFragmentV2>("zomato://quick_delivery/crystal/top?order_id=4").also { f -> awaitMain { f.viewModel!!.crystalResponseLiveData.value != null || bg.isEmpty() } }
        }
        val image = open(""""deliveryBg": {"image": {"url": "https://img.example/bg.png"}, "colors": [{"type": "grey", "tint": "500"}], "bottomPadding": 12}""").deliveryBgHelper!!
        assertEquals(View.VISIBLE, image.binding.imageView.visibility)
        assertEquals(12, image.binding.rootView.paddingBottom)
        assertTrue(image.binding.rootView.background === image.gradientDrawable)
        val animated = open(""""deliveryBg": {"image": {"animationData": {"url": "${server.baseUrl}bg.json"}}}""").deliveryBgHelper!!
        assertEquals(View.VISIBLE, animated.binding.animationView.visibility)
        assertEquals(View.GONE, animated.binding.imageView.visibility)
        assertEquals(View.GONE, open(""""headerData": {}""").deliveryBgHelper!!.binding.rootView.visibility)
    }

    @Test
    fun instructionsAreCoveredWhileLoadingAndOnFailure() {
        val failed = openFragment<InstructionsFragment>("zomato://instructions")
        awaitMain { failed.requireActivity().runCatching { find("Could not load this page") }.isSuccess }
        server.setPage("instructions", """{"title": "Ring the bell"}""")
        val loaded = openFragment<InstructionsFragment>("zomato://instructions")
        awaitMain { loaded.requireActivity().find("Ring the bell").visibility == View.VISIBLE }
    }

    @Test
    fun ratingFormChoicesOpenInPlaceOrLoadTheNextForm() {
        server.setPage("rating/form", """{"items": [{"title": "Food", "items": [{"title": "Cold", "apiData": {"url": "rating/cold"}}]}]}""")
        server.setPage("rating/cold", """{"items": [{"title": "Thanks"}]}""")
        val activity = openFragment<androidx.fragment.app.Fragment>("zomato://rating_form?url=rating/form").requireActivity()
        awaitMain { activity.runCatching { find("Food") }.isSuccess }
        activity.click("Food")
        activity.click("Cold")
        awaitMain { activity.runCatching { find("Thanks") }.isSuccess }
    }

    @Test
    fun formPageTakesItsLoadActionAndShowsItsFields() {
        server.setPage("form/a", """{"pageLoadAction": {"actionType": "deeplink", "actionData": "zomato://cart"}, "response": {"fields": ["Name"]}}""")
        val form = openLink<FragmentActivity>("zomato://generic_form/page?url=form/a")
        awaitMain { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals("zomato://cart", shadowOf(form).nextStartedActivity.dataString)
        assertEquals("Name", ((form.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup).getChildAt(0) as TextView).hint)
        server.setPage("form/b", """{"pageLoadAction": {"actionType": "dismiss_page"}}""")
        val dismissed = openLink<FragmentActivity>("zomato://generic_form/page?url=form/b")
        awaitMain { dismissed.isFinishing }
    }

    @Test
    fun crystalLoaderShowsWhileLoadingAndTellsTheFirstOnce() {
        val told = mutableListOf<Any?>()
        AppEventBus.subscribe(CrystalViewModel.LOADING_SHOWN) { told += it.data }
        server.setPage("crystal", "{}")
        val crystal = openFragment<CrystalFragmentV2>("zomato://crystal?order_id=3")
        awaitMain { crystal.viewModel!!.loaderVisibility.value == false }
        assertTrue(crystal.isLoaderShown)
        assertEquals(View.GONE, crystal.loaderContainer!!.visibility)
        crystal.viewModel!!.fetchCrystalData(0, "test", true)
        idle()
        awaitMain { crystal.viewModel!!.loaderVisibility.value == false }
        assertEquals(listOf("3"), told)
    }

    @Test
    fun crystalTopScalesItsEtaInWhenThePageComes() {
        server.setPage("crystal", """{"headerData": {"title": "On the way"}}""")
        val top = openFragment<com.zomato.crystal.view.CrystalTopFragmentV2>("zomato://crystal/top?order_id=3")
        awaitMain { ViewModelProvider(top.requireActivity()).get(CrystalViewModel::class.java).headerData.value != null }
        assertEquals(1000L, top.animatedView!!.animate().duration)
    }

    @Test
    fun handCricketRoomClosesOnGameOverUnlessItStoppedListening() {
        fun update(data: HCRoomRefreshData) { AppEventBus.publish(BusEvent(HCRoomMqttClient.TOPIC, data)); idle() }
        val room = openFragment<HCRoomFragment>("zomato://hand_cricket/room").requireActivity()
        update(HCRoomRefreshData(shouldUnsubscribeMqtt = true))
        update(HCRoomRefreshData(shouldFinish = true))
        assertFalse(room.isFinishing)
        room.finish()
        val next = openFragment<HCRoomFragment>("zomato://hand_cricket/room").requireActivity()
        update(HCRoomRefreshData(shouldFinish = true))
        assertTrue(next.isFinishing)
    }

    @Test
    fun deliveryInstructionsSaveOnceSomethingIsChecked() {
        server.setPage("location/delivery_instructions", """{"items": [{"snippetData": {"type": "InstructionsV4Data", "data": {"items": [
            {"data": {"type": "LocationAudioData", "data": {}}}, {"data": {"type": "ImageTextCheckBox3Data", "data": {"checkBoxData": {"title": "Leave at door"}}}}]}}}]}""")
        val sheet = openFragment<LocationDeliveryInstructionBottomSheet>("zomato://location/delivery_instructions")
        awaitMain { sheet.bottomSheetData != null }
        assertFalse(sheet.getSaveButton().isEnabled)
        (sheet.requireActivity().find("Leave at door") as CheckBox).performClick()
        assertTrue(sheet.getSaveButton().isEnabled)
    }

    @Test
    fun showTabsFromItsPage() {
        server.setPage("watch/show", """{"bottomSheetData": {"tabs": [{"title": "Episodes", "activeSeasonIndex": 0, "seasons": [{"title": {"text": "Season 1"}, "snippets": [
            {"type": "ZTextViewItemRendererData", "data": {"data": {"titleData": {"text": "Pilot"}}}}]}]}, {"title": "Clips"}]}}""")
        val show = openLink<TvShowDetailActivity>("zomato://tv_show?id=5")
        awaitMain { show.viewpager.adapter != null }
        assertEquals(2, show.tabLayout.childCount)
        assertEquals(listOf("Season 1", "Pilot"), show.viewModel!!.tabSnippets[0].map { (it as com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData).data!!.titleData!!.text })
        server.setPage("watch/show", """{"bottomSheetData": {"tabs": [{"title": "Clips"}]}}""")
        val single = openLink<TvShowDetailActivity>("zomato://tv_show?id=6")
        awaitMain { single.viewpager.adapter != null }
        assertEquals(View.GONE, single.tabLayout.visibility)
        assertEquals(View.VISIBLE, single.separator.visibility)
    }
}
