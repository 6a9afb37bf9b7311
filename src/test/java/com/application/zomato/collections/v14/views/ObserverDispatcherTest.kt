package com.application.zomato.collections.v14.views

import com.application.zomato.awaitMain
import com.application.zomato.faq.views.tap
import com.application.zomato.feedingindia.cartPage.view.await
import com.application.zomato.feedingindia.cartPage.view.link
import com.application.zomato.feedingindia.cartPage.view.screen
import com.application.zomato.feedingindia.cartPage.view.sheet
import com.application.zomato.feedingindia.cartPage.view.visible
import com.application.zomato.idle
import com.application.zomato.language.sideProfile.genericFormV2.editText
import com.application.zomato.opened
import com.application.zomato.send
import com.application.zomato.startApiServer
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Each ObserverDispatcher branch, run from the screen that observes it with what the app posts. */
@RunWith(RobolectricTestRunner::class)
class ObserverDispatcherTest {
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    private fun page(link: String, path: String, json: String) = server.setPage(path, json).let { screen(link) }

    @Test
    fun pagesShowWhatTheirAnswersHold() {
        for ((link, path, json, text) in listOf(
            listOf("pro/membership", "pro/membership", """{"title":"Pro gold"}""", "Pro gold"),
            listOf("gold/faq", "gold/faq", """{"floatingWidget":{"title":{"text":"Ask us"}}}""", "Ask us"),
            listOf("video/type0?id=7", "video/7", """{"stickyCta":{"text":"Order now"}}""", "Order now"),
            listOf("cart/oos", "cart/oos_recommendations/items", """{"items":[{"text":"Naan"}]}""", "Naan"),
            listOf("dining/status", "dining/status", """{"rows":[{"text":"Table 4"}]}""", "Table 4"),
            listOf("notification_prefs", "notification_prefs", """{"items":[{"text":"Offers"}]}""", "Offers"),
            listOf("search/suggestions", "search/suggestions", """{"items":[{"title":"Pizza"}]}""", "Delivery · Dining out"),
        )) page(link, path, json).await(text)
        val audio = page("chat/audio_input", "chat/audio_input", """{"maxDuration":60}""")
        awaitMain { (audio.supportFragmentManager.fragments[0] as AudioInputBottomSheetChatSDKFragment).progressBar?.max == 60 }
        val cart = page("cart/action_sheet", "cart/action_sheet", """{"text":"Pay","clickAction":${link("zomato://pay")}}""")
        awaitMain { cart.visible("Pay") || runCatching { cart.tap("Pay") }.isSuccess }
        assertEquals("zomato://pay", opened(cart))
    }

    @Test
    fun collectionLoadsItsPagesAndTellsAFailedOne() {
        screen("collection?id=4").await("Something went wrong")
        val collection = page("collection?id=3", "collections/3/1", """{"title":"Best biryani","items":[{"title":"Paradise"}]}""")
        collection.await("Paradise")
        collection.tap("More")
        collection.await("Could not load more")
        server.setPage("collections/3/2", """{"items":[{"title":"Bawarchi"}]}""")
        collection.tap("More")
        awaitMain { collection.visible("Bawarchi") && !collection.visible("Could not load more") && collection.visible("Best biryani") }
    }

    @Test
    fun eventsOfTheAppReachTheirScreens() {
        val home = page("home_list", "home_list", "{}")
        server.setPage("home_list", """{"items":[{"type":"image_text_v2_69","data":{"id":"d1","title":"Dosa"}}]}""")
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation())
        home.await("Dosa ×0")
        val cart = page("cart", "v2/cart", "{}")
        server.send("POST", "v2/cart/add", """{"resId":7,"itemId":"i1","name":"Idli","price":90,"quantity":1}""")
        BusEventDispatcher.post(BusEvent(SaveAddressFragment.ADDRESS_SAVED, null))
        cart.await("1 × Idli")
        val form = page("save_address", "address/tags", """{"tags":[{"name":"Home"},{"name":"Work"}],"selectedIndex":1}""")
        form.await("✓ Work")
        val dine = screen("dine/suborder_cart")
        dine.tap("Place order")
        awaitMain { ShadowToast.getTextOfLatestToast() == "Could not place the order" }
    }

    @Test
    fun tapsAndAnswersRunTheirActions() {
        val promos = page("promos", "promos/apply/GO", """{"deeplink":"zomato://payments"}""")
        promos.window.decorView.editText().setText("GO")
        promos.tap("Apply")
        awaitMain { shadowOf(promos).nextStartedActivityForResult?.requestCode == 1 }
        val feedback = page("feedback", "feedback/submit", """{"action":${link("zomato://thanks")}}""")
        feedback.tap("Submit")
        awaitMain { opened(feedback) == "zomato://thanks" }
        val gift = page("gift_card/cart", "gift_card/cart", """{"total":"₹500"}""")
        gift.await("₹500")
        server.setPage("gift_card/cart", """{"total":"₹700"}""")
        gift.tap("Update your details")
        gift.await("₹700")
        val meal = page("menu/edv", "menu/edv", """{"title":"Meal","steps":[{"title":"Main","items":[{"text":"Rice"}]}]}""")
        meal.tap("Main")
        meal.await("Rice")
        idle(200)
        meal.await("Meal")
    }
}
