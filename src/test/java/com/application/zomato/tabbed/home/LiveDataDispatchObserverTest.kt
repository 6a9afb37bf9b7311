package com.application.zomato.tabbed.home

import android.view.View
import android.widget.ImageView
import com.application.zomato.awaitMain
import com.application.zomato.brandreferral.view.find
import com.application.zomato.faq.views.shows
import com.application.zomato.faq.views.tap
import com.application.zomato.feedingindia.cartPage.view.await
import com.application.zomato.feedingindia.cartPage.view.link
import com.application.zomato.feedingindia.cartPage.view.screen
import com.application.zomato.feedingindia.cartPage.view.visible
import com.application.zomato.opened
import com.application.zomato.startApiServer
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopFragmentBinding
import com.grofers.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.home.ZomatoLiveHomeListFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each LiveDataDispatchObserver branch, run from the screen that observes it with what the app posts. */
@RunWith(RobolectricTestRunner::class)
class LiveDataDispatchObserverTest {
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    private fun page(link: String, path: String, json: String) = server.setPage(path, json).let { screen(link) }

    @Test
    fun pagesShowWhatTheirAnswersHold() {
        page("gift_card/transactions", "gift_card/transactions", """{"tabs":["Received","Spent"]}""").await("Received · Spent")
        page("cart", "v2/cart", """{"floatingView":{"title":"Free dessert"}}""").await("Free dessert")
        page("smart_menu?res_id=4", "smart_menu/4", """{"dishes":["Naan","Dal"]}""").await("Naan, Dal")
        val zpl = page("zpl", "zpl", "{}")
        awaitMain { !zpl.visible("Loading") }
        val instructions = page("instructions", "instructions", """{"title":"Ring","image":{"url":"door"}}""")
        awaitMain { instructions.window.decorView.findViewWithTag<ImageView>("door") != null }
        val top = page("quick_delivery/crystal/top?order_id=2", "crystal", """{"live":true}""")
        val indicator = ((top.supportFragmentManager.fragments[0] as CrystalTopFragmentV2).getViewBinding() as CrystalTopFragmentBinding).headerLayout.indicatorView
        awaitMain { indicator.visibility == View.VISIBLE }
        val book = screen("addresses")
        awaitMain { book.window.decorView.find(android.widget.ProgressBar::class.java)?.visibility == View.GONE }
        val sheet = page("quick_delivery/sheet", "quick_delivery/sheet", """{"title":"On its way","bottomButton":{"text":"Track","clickAction":${link("zomato://track")}}}""")
        awaitMain { runCatching { sheet.tap("Track") }.isSuccess }
        assertEquals("zomato://track", opened(sheet))
        val menu = page("menu/customization?title=Pizza&info=Extra cheese", "generic_bottom_sheet", """{"bottomText":{"text":"Veg only"},"button":{"text":"Got it"}}""")
        menu.tap("Pizza")
        awaitMain { shows(ShadowDialog.getLatestDialog().window!!.decorView, "Veg only") && shows(ShadowDialog.getLatestDialog().window!!.decorView, "Got it") }
    }

    @Test
    fun tapsAndEventsReachTheirScreens() {
        val profile = screen("profile?user_id=1")
        profile.tap("Cover photo")
        assertEquals(CoverPhotoActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
        val form = page("generic_form/page?url=form", "form", """{"pageLoadAction":${link("zomato://done")}}""")
        awaitMain { opened(form) == "zomato://done" }
        val live = screen("home/live")
        BusEventDispatcher.post(BusEvent(ZomatoLiveHomeListFragment.LIVE_EVENT, "Show starts at 8"))
        live.await("Show starts at 8")
        val crystal = page("crystal_v2?order_id=5", "crystal/5", """{"mapEnabled":false,"riderSnippet":{"rightButton":{"text":"Call"}}}""")
        crystal.await("Call")
        val map = crystal.supportFragmentManager.fragments.filterIsInstance<com.zomato.crystal.view.CrystalTopFragmentV2>().single().crystalMapView!!
        awaitMain { map.visibility == View.GONE }
        BusEventDispatcher.post(BusEvent(CrystalFragmentV2VMImpl.SECTION_VISIBILITY, UpdateSectionVisibilityAction("rider", false)))
        awaitMain { !crystal.visible("Call") }
    }
}
