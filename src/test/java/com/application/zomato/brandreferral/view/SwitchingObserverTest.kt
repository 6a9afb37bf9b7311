package com.application.zomato.brandreferral.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import androidx.camera.view.screen
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.collections.v14.views.find
import com.application.zomato.faq.views.tap
import com.application.zomato.feedingindia.cartPage.view.await
import com.application.zomato.feedingindia.cartPage.view.link
import com.application.zomato.feedingindia.cartPage.view.screen
import com.application.zomato.feedingindia.cartPage.view.text
import com.application.zomato.feedingindia.cartPage.view.visible
import com.application.zomato.language.sideProfile.genericFormV2.editText
import com.application.zomato.opened
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.home
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.feedback.FeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SwitchingObserverTest {
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun pagesShowWhatTheirAnswersHold() {
        for (row in listOf(
            "gift_card/landing|gift_card/landing|{'items':[{'text':'Birthday cards'}]}|Birthday cards",
            "gold/refund|gold/refund/rows|{'items':[{'text':'₹300 back'}]}|₹300 back",
            "save_address|address/tags|{'tags':[{'name':'Gym'}]}|Gym",
            "awards|awards/header|{'title':'Awards 2024','expandedSnippetData':{'text':'Vote now'}}|Vote now",
            "zpay/cart|zpay/cart|{'message':{'text':'Table 5'}}|Table 5",
            "brand_referral/page|brand_referral|{}|Something went wrong",
            "pro/plan|pro/assisted_buying|{}|Something went wrong",
        )) row.split('|').let { server.screen(it[0], it[1] to it[2].replace('\'', '"')).await(it[3]) }
        val calendar = server.screen("legends/calendar", "legends/calendar" to """{"title":"March","color":{"type":"indigo","tint":"050"}}""")
        calendar.await("March")
        assertEquals(ContextCompat.getColor(calendar, R.color.sushi_indigo_050), (calendar.text("March").background as ColorDrawable).color)
        val retry = server.screen("payments/retry_page", "payments/retry_page" to """{"image":{"url":"x"}}""")
        awaitMain { retry.window.decorView.findViewWithTag<ImageView>("x") != null }
        server.screen("card_cvv", "payments/card_cvv" to """{"popUp":{"title":"Save card?"}}""")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val status = server.screen("dining/status", "dining/status" to """{"reviewAction":{"postbackParams":"{\"id\":\"9\"}"}}""")
        awaitMain { status.find(RatingBar::class.java)?.apply { rating = 4f } != null }
        assertEquals(FeedbackActivity::class.java.name, shadowOf(status).nextStartedActivity.component?.className)
    }

    @Test
    fun tapsOnScreensTakeTheirEffect() {
        val prefs = screen("notification_prefs")
        prefs.tap("Order updates")
        prefs.tap("Save")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        val pro = screen("subscription")
        pro.tap("Close")
        assertTrue(pro.isFinishing)
        val dine = screen("dine/suborder_cart")
        dine.tap("Place order")
        awaitMain { ShadowToast.getTextOfLatestToast() == "Could not place the order" }
        dine.tap("Close")
        assertTrue(dine.supportFragmentManager.fragments.isEmpty())
        val media = screen("media/preview")
        repeat(2) { media.tap("Pick a photo") }
        assertTrue(media.visible("Upload 2 photos"))
        val payments = screen("payments")
        payments.tap("Link Paytm")
        assertEquals(101, shadowOf(payments).nextStartedActivityForResult.requestCode)
        val oos = server.screen("cart/oos", "cart/oos_recommendations/items" to """{"items":[{"text":"Roti","clickAction":${link("zomato://roti")}}]}""")
        oos.tap("Roti")
        assertEquals("zomato://roti", opened(oos))
        val search = server.screen("search", "search/suggest/x" to "{}")
        search.window.decorView.editText().setText("x")
        search.await("No results")
        val video = server.screen("video", "watch/video" to "{}")
        awaitMain { !video.visible("Share") }
        val feedback = server.screen("feedback?entity_id=3", "feedback/photos" to """["p1"]""")
        feedback.await("p1")
        feedback.tap("p1")
        assertTrue(Jumbo.events.last().payload.contains(":3,"))
    }

    @Test
    fun eventsOfTheAppReachTheirScreens() {
        val list = server.screen("home_list", "home_list" to """{"items":[{"type":"image_text_v2_69","data":{"id":"d1","title":"Dosa"}}]}""")
        list.await("Dosa ×0")
        BusEventDispatcher.post(BusEvent(OrderUtils, OrderItem(item_id = "d1", quantity = 2)))
        BusEventDispatcher.post(BusEvent(OrderUtils, MenuItemMaxQuantityAllowedPayload("d1", 3)))
        list.await("Dosa ×2 (max 3)")
        val res = server.screen("res_page", "res_page" to """{"icon":{"code":"A"}}""")
        res.await("A")
        server.setPage("res_page", """{"icon":{"code":"B"}}""")
        BusEventDispatcher.post(BusEvent(ResPageV2Fragment.REFRESH_PAGE, RefreshResPageV2ActionData("5")))
        res.await("B")
        val cart = server.screen("cart", "v2/cart" to """{"toast":"Free delivery"}""")
        awaitMain { ShadowToast.getTextOfLatestToast() == "Free delivery" }
        val places = screen("location_search")
        server.setPage("v2/cart", """{"toast":"Delivery ₹20"}""")
        server.addAddress("Gym", "5 Hill Road", 1.0, 2.0)
        BusEventDispatcher.post(BusEvent(SaveAddressFragment.ADDRESS_SAVED, null))
        places.await("Gym")
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation())
        awaitMain { ShadowToast.getTextOfLatestToast() == "Delivery ₹20" }
        cart.finish()
        val homeScreen = home()
        awaitMain { homeScreen.findViewById<View>(R.id.home_overlay_container).isShown }
        server.setPage("home", "{}")
        server.setPage("home_list", """{"items":[{"type":"image_text_v2_69","data":{"id":"d2","title":"Vada"}}]}""")
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation())
        homeScreen.await("Vada ×0")
        awaitMain { !homeScreen.findViewById<View>(R.id.home_overlay_container).isShown }
    }
}
