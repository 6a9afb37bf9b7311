package com.application.zomato.brandreferral.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.awaitMain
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
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.data.OrderItem
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.dining.resPageV2.ResPageV2Fragment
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

fun <T> View.find(cls: Class<T>): T? = if (cls.isInstance(this)) cls.cast(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(cls) } }

/** Each SwitchingObserver branch, run from the screen that observes it with what the app posts. */
@RunWith(RobolectricTestRunner::class)
class SwitchingObserverTest {
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    private fun page(link: String, path: String, json: String) = server.setPage(path, json).let { screen(link) }

    @Test
    fun pagesShowWhatTheirAnswersHold() {
        val calendar = page("legends/calendar", "legends/calendar", """{"title":"March","color":{"type":"indigo","tint":"050"}}""")
        calendar.await("March")
        assertEquals(ContextCompat.getColor(calendar, R.color.sushi_indigo_050), (calendar.text("March").background as ColorDrawable).color)
        page("gift_card/landing", "gift_card/landing", """{"rows":[{"text":"Birthday cards"}]}""").await("Birthday cards")
        page("save_address", "address/tags", """{"tags":[{"name":"Gym"}]}""").await("Gym")
        val retry = page("payments/retry_page", "payments/retry_page", """{"image":{"url":"x"}}""")
        awaitMain { retry.window.decorView.findViewWithTag<ImageView>("x") != null }
        val cvv = page("card_cvv", "payments/card_cvv", """{"popUp":{"title":"Save card?","positiveButton":"Yes"}}""")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val status = page("dining/status", "dining/status", """{"rows":[],"reviewAction":{"postbackParams":"{\"id\":\"9\"}"}}""")
        awaitMain { status.window.decorView.find(RatingBar::class.java)?.apply { rating = 4f } != null }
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
        dine.tap("Close")
        assertTrue(dine.supportFragmentManager.fragments.isEmpty())
        val media = screen("media/preview")
        media.tap("Pick a photo")
        media.tap("Pick a photo")
        assertTrue(media.visible("Upload 2 photos"))
        val payments = screen("payments")
        payments.tap("Link Paytm")
        assertEquals(101, shadowOf(payments).nextStartedActivityForResult.requestCode)
        val oos = page("cart/oos", "cart/oos_recommendations/items", """{"items":[{"text":"Roti","clickAction":${link("zomato://roti")}}]}""")
        oos.tap("Roti")
        assertEquals("zomato://roti", opened(oos))
        val search = page("search", "search/suggest/x", "{}")
        search.window.decorView.editText().setText("x")
        search.await("No results")
    }

    @Test
    fun eventsOfTheAppReachTheirScreens() {
        val list = page("home_list", "home_list", """{"items":[{"type":"image_text_v2_69","data":{"id":"d1","title":"Dosa"}}]}""")
        list.await("Dosa ×0")
        BusEventDispatcher.post(BusEvent(OrderUtils, OrderItem(item_id = "d1", quantity = 2)))
        BusEventDispatcher.post(BusEvent(OrderUtils, MenuItemMaxQuantityAllowedPayload("d1", 3)))
        list.await("Dosa ×2 (max 3)")
        val res = page("res_page", "res_page", """{"icon":{"code":"A"}}""")
        res.await("A")
        server.setPage("res_page", """{"icon":{"code":"B"}}""")
        BusEventDispatcher.post(BusEvent(ResPageV2Fragment.REFRESH_PAGE, RefreshResPageV2ActionData("5")))
        res.await("B")
        val homeScreen = home()
        awaitMain { homeScreen.findViewById<View>(R.id.home_overlay_container).isShown }
        server.setPage("home", "{}")
        server.setPage("home_list", """{"items":[{"type":"image_text_v2_69","data":{"id":"d2","title":"Vada"}}]}""")
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation())
        homeScreen.await("Vada ×0")
        awaitMain { !homeScreen.findViewById<View>(R.id.home_overlay_container).isShown }
    }
}
