package com.application.zomato.tabbed.home

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.camera.view.screen
import com.application.zomato.awaitMain
import com.application.zomato.collections.v14.views.find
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
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LiveDataDispatchObserverTest {
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun pagesShowWhatTheirAnswersHold() {
        for (row in listOf(
            "gift_card/transactions|gift_card/transactions|{'tabs':['Received','Spent']}|Received · Spent",
            "cart|v2/cart|{'floatingView':{'title':'Free dessert'}}|Free dessert",
            "smart_menu?res_id=4|smart_menu/4|{'dishes':['Naan','Dal']}|Naan, Dal",
            "video2?id=1|video2/1|{}|Something went wrong",
            "change_customisation?item_id=5|menu/customisation/choices|{'current':{'itemId':'5'}}|Veg",
        )) row.split('|').let { server.setPage("menu/customisation/update", """{"title":"Veg"}"""); server.screen(it[0], it[1] to it[2].replace('\'', '"')).await(it[3]) }
        val zpl = server.screen("zpl", "zpl" to "{}")
        awaitMain { !zpl.visible("Loading") }
        val instructions = server.screen("instructions", "instructions" to """{"image":{"url":"door"}}""")
        awaitMain { instructions.window.decorView.findViewWithTag<ImageView>("door") != null }
        val top = server.screen("quick_delivery/crystal/top?order_id=2", "crystal" to """{"live":true}""")
        val binding = (top.supportFragmentManager.fragments[0] as CrystalTopFragmentV2).getViewBinding() as CrystalTopFragmentBinding
        awaitMain { binding.headerLayout.indicatorView.visibility == View.VISIBLE }
        val book = screen("addresses")
        awaitMain { book.find(ProgressBar::class.java)?.visibility == View.GONE }
        val dine = server.screen("dine/checkout", "dine/checkout" to """{"cartButton":{"title":"Track order"}}""")
        dine.tap("Pay")
        dine.await("Track order")
        val sheet = server.screen("quick_delivery/sheet", "quick_delivery/sheet" to """{"bottomButton":{"text":"Track","clickAction":${link("zomato://track")}}}""")
        awaitMain { runCatching { sheet.tap("Track") }.isSuccess }
        assertEquals("zomato://track", opened(sheet))
        val menu = server.screen("menu/customization?title=Pizza&info=Cheese", "generic_bottom_sheet" to """{"bottomText":{"text":"Veg only"},"button":{"text":"Got it"}}""")
        menu.tap("Pizza")
        awaitMain { ShadowDialog.getLatestDialog().window!!.decorView.let { shows(it, "Veg only") && shows(it, "Got it") } }
    }

    @Test
    fun tapsAndEventsReachTheirScreens() {
        val profile = screen("profile?user_id=1")
        profile.tap("Cover photo")
        assertEquals(CoverPhotoActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
        val form = server.screen("generic_form/page?url=form", "form" to """{"pageLoadAction":${link("zomato://done")}}""")
        awaitMain { opened(form) == "zomato://done" }
        val zpay = server.screen("zpay/cart", "zpay/cart" to """{"nextAction":${link("zomato://next")}}""")
        zpay.tap("Continue")
        assertEquals("zomato://next", opened(zpay))
        val live = screen("home/live")
        BusEventDispatcher.post(BusEvent(ZomatoLiveHomeListFragment.LIVE_EVENT, "Show at 8"))
        live.await("Show at 8")
        val crystal = server.screen("crystal_v2?order_id=5", "crystal/5" to """{"mapEnabled":false,"riderSnippet":{"rightButton":{"text":"Call"}}}""")
        crystal.await("Call")
        val map = crystal.supportFragmentManager.fragments.filterIsInstance<com.zomato.crystal.view.CrystalTopFragmentV2>().single().crystalMapView!!
        awaitMain { map.visibility == View.GONE }
        BusEventDispatcher.post(BusEvent(CrystalFragmentV2VMImpl.SECTION_VISIBILITY, UpdateSectionVisibilityAction("rider", false)))
        awaitMain { !crystal.visible("Call") }
    }
}
