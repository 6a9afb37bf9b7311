package com.application.zomato.collections.v14.views

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.camera.view.screen
import androidx.fragment.app.FragmentActivity
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.tap
import com.application.zomato.feedingindia.cartPage.view.await
import com.application.zomato.feedingindia.cartPage.view.link
import com.application.zomato.feedingindia.cartPage.view.screen
import com.application.zomato.feedingindia.cartPage.view.visible
import com.application.zomato.idle
import com.application.zomato.language.sideProfile.genericFormV2.editText
import com.application.zomato.opened
import com.application.zomato.send
import com.application.zomato.startApiServer
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The first view of [cls] under this one. */
fun <T> View.find(cls: Class<T>): T? = if (cls.isInstance(this)) cls.cast(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(cls) } }

fun <T> FragmentActivity.find(cls: Class<T>) = window.decorView.find(cls)

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcherTest {
    private val server = startApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun pagesShowWhatTheirAnswersHold() {
        for (row in listOf(
            "pro/membership|pro/membership|{'title':'Pro gold'}|Pro gold",
            "gold/faq|gold/faq|{'floatingWidget':{'title':{'text':'Ask us'}}}|Ask us",
            "video/type0?id=7|video/7|{'stickyCta':{'text':'Order now'}}|Order now",
            "cart/oos|cart/oos_recommendations/items|{'items':[{'text':'Naan'}]}|Naan",
            "dining/status|dining/status|{'rows':[{'text':'Table 4'}]}|Table 4",
            "notification_prefs|notification_prefs|{'items':[{'text':'Offers'}]}|Offers",
            "search/suggestions|search/suggestions|{'items':[{'title':'Pizza'}]}|Delivery · Dining out",
            "save_address|address/tags|{'tags':[{'name':'Home'},{'name':'Work'}],'selectedIndex':1}|✓ Work",
        )) row.split('|').let { server.screen(it[0], it[1] to it[2].replace('\'', '"')).await(it[3]) }
        val audio = server.screen("chat/audio_input", "chat/audio_input" to """{"maxDuration":60}""")
        awaitMain { (audio.supportFragmentManager.fragments[0] as AudioInputBottomSheetChatSDKFragment).progressBar?.max == 60 }
        val feeding = server.screen("feeding_india/cart", "feeding_india/cart" to """{"progress":{"progress":40}}""")
        awaitMain { feeding.find(ProgressBar::class.java)?.progress == 40 }
        val sheet = server.screen("cart/action_sheet", "cart/action_sheet" to """{"text":"Pay","clickAction":${link("zomato://pay")}}""")
        awaitMain { runCatching { sheet.tap("Pay") }.isSuccess }
        assertEquals("zomato://pay", opened(sheet))
    }

    @Test
    fun collectionLoadsItsPagesAndTellsAFailedOne() {
        screen("collection?id=4").await("Something went wrong")
        val collection = server.screen("collection?id=3", "collections/3/1" to """{"title":"Best biryani","items":[{"title":"Paradise"}]}""")
        collection.await("Paradise")
        collection.tap("More")
        collection.await("Could not load more")
        server.setPage("collections/3/2", """{"items":[{"title":"Bawarchi"}]}""")
        collection.tap("More")
        awaitMain { collection.visible("Bawarchi") && !collection.visible("Could not load more") && collection.visible("Best biryani") }
    }

    @Test
    fun eventsOfTheAppReachTheirScreens() {
        val cart = server.screen("cart", "v2/cart" to "{}")
        server.send("POST", "v2/cart/add", """{"resId":7,"itemId":"i1","name":"Idli","price":90,"quantity":1}""")
        BusEventDispatcher.post(BusEvent(SaveAddressFragment.ADDRESS_SAVED, null))
        cart.await("1 × Idli")
        val money = server.screen("wallet/money", "wallet/money" to """{"title":"Add money"}""")
        money.await("Add money")
        server.setPage("wallet/money", """{"title":"Add ₹500"}""")
        BusEventDispatcher.post(BusEvent(MoneySelectionBottomSheetData::class.java, MoneySelectionBottomSheetData(500)))
        money.await("Add ₹500")
        val crystal = server.screen("crystal?order_id=8", "crystal" to """{"event":"Order picked up"}""")
        awaitMain { ShadowToast.getTextOfLatestToast() == "Order picked up" }
        val tracking = server.screen("crystal_v2?order_id=6", "crystal/6" to """{"tracking":{"eta":"9 min"}}""")
        tracking.await("9 min")
        server.setPage("crystal/6", """{"tracking":{"eta":"4 min"}}""")
        repeat(2) { BusEventDispatcher.post(BusEvent(CrystalFragmentV2VMImpl.MQTT_STATUS, "connect_fail")) }
        tracking.await("4 min")
        crystal.finish()
    }

    @Test
    fun tapsAndAnswersRunTheirActions() {
        val promos = server.screen("promos", "promos/apply/GO" to """{"deeplink":"zomato://payments"}""")
        promos.window.decorView.editText().setText("GO")
        promos.tap("Apply")
        awaitMain { shadowOf(promos).nextStartedActivityForResult?.requestCode == 1 }
        val feedback = server.screen("feedback", "feedback/submit" to """{"action":${link("zomato://thanks")}}""")
        feedback.window.decorView.editText().setText("Good")
        feedback.tap("Submit")
        awaitMain { opened(feedback) == "zomato://thanks" }
        val gift = server.screen("gift_card/cart", "gift_card/cart" to """{"total":"₹500"}""")
        gift.await("₹500")
        server.setPage("gift_card/cart", """{"total":"₹700"}""")
        gift.tap("Update your details")
        gift.await("₹700")
        val meal = server.screen("menu/edv", "menu/edv" to """{"title":"Meal","steps":[{"title":"Main","items":[{"text":"Rice"}]}]}""")
        meal.tap("Main")
        meal.await("Rice")
        idle(200)
        meal.await("Meal")
        val menu = server.screen("menu_tab", "menu/schedule_slots" to """{"slots":["Tomorrow"]}""")
        menu.tap("Schedule")
        awaitMain { runCatching { menu.tap("Tomorrow") }.isSuccess }
        menu.await("Tomorrow")
        val search = server.screen("search", "search/suggest/pi" to """{"tabs":[{"title":"Dining","clickAction":${link("zomato://dining")}}]}""")
        search.window.decorView.editText().setText("pi")
        awaitMain { runCatching { search.tap("Dining") }.isSuccess }
        assertEquals("zomato://dining", opened(search))
        val video = server.screen("video", "watch/video" to """{"thresholdAction":{"successAction":${link("zomato://reward")}}}""")
        idle()
        shadowOf(video.find(VideoView::class.java)).invokeCompletionListener()
        assertEquals("zomato://reward", opened(video))
        val wallet = server.screen("wallet/cart", "wallet/cart" to """{"text":"Pay by wallet","clickAction":${link("zomato://wallet")}}""")
        wallet.await("Pay by wallet")
        server.setPage("wallet/cart", """{"text":"Paid"}""")
        wallet.tap("Pay by wallet")
        idle(1000)
        wallet.await("Paid")
    }
}
