package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.shows
import com.application.zomato.opened
import com.application.zomato.faq.views.tap
import com.application.zomato.idle
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.home
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.aerobar.database.ActiveOrderTable
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each ActionClickListener branch, run from the owner that sets it, as the app opens that owner. */
@RunWith(RobolectricTestRunner::class)
class ActionClickListenerTest {
    private val server: ApiServer = startApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun closeAndBackButtonsLeaveTheirScreens() {
        for ((link, button) in listOf("special_instructions" to "Close", "special_instructions_v2" to "Back", "web?url=about%3Ablank" to "Back",
                "dining/booking" to "Close", "profile/update_contact" to "Back", "quick/buy_more" to "Close", "post_order_cart" to "Back",
                "scratch_card" to "Close", "restaurant" to "Back", "gold/signup" to "Close")) {
            val screen = screen("$link")
            screen.tap(button)
            assertTrue(link, screen.isFinishing || screen.supportFragmentManager.fragments.isEmpty())
        }
    }

    @Test
    fun loginMoreOptionsOpensItsSheetOnceTracked() {
        val login = screen("login?source=cart")
        login.tap("More options")
        login.tap("More options", login.window.decorView)
        assertEquals(1, login.supportFragmentManager.fragments.count { it.tag == "MoreLoginBottomSheet" })
        assertEquals(Jumbo.Event("continue_with_more", "login", "cart"), Jumbo.events.last())
    }

    @Test
    fun reviewQuitDialogLeavesTheReview() {
        val review = screen("nps_review")
        review.onBackPressed()
        review.tap("Quit", review.sheet("QuitDialog"))
        assertTrue(review.isFinishing)
    }

    @Test
    fun changingTheNumberEndsThePendingVerification() {
        val phone = screen("phone_verification")
        type(phone.window.decorView, "98")
        phone.tap("Send code")
        assertTrue(phone.text("Code sent to 98").isShown)
        phone.tap("Change number")
        assertTrue(!phone.visible("Code sent to 98"))
    }

    @Test
    fun homeVideoDrawerButtonAndActiveOrdersBar() {
        BackUpActiveOrderDBWrapper(org.robolectric.RuntimeEnvironment.getApplication()).saveActiveOrders(listOf(ActiveOrderTable("7", "Biryani")))
        val home = home()
        home.tap("Full screen")
        assertEquals("zomato://video", opened(home))
        home.tap("Clear all")
        assertTrue(!home.visible("Biryani"))
        assertTrue(BackUpActiveOrderDBWrapper(home).getActiveOrders().isEmpty())
        server.setPage("v2/side_menu", """{"headerData":{"bottomButton":{"text":"Help","clickAction":${link("zomato://help")}}}}""")
        shadowOf(home).clickMenuItem(R.id.open_drawer)
        idle()
        val drawer = home.supportFragmentManager.fragments.filterIsInstance<DrawerFragment>().single()
        awaitMain { drawer.viewModel!!.headerDataLiveData.value != null }
        drawer.requireView().findViewById<View>(R.id.drawer_bottom_button).performClick()
        idle()
        assertEquals("zomato://help", opened(home))
        assertEquals("Help", Jumbo.events.last().payload)
    }

    @Test
    fun payCartClearsAndAgeConsentRunsItsAction() {
        val cart = screen("zpay/cart")
        cart.tap("Add item")
        cart.tap("Add item")
        assertTrue(cart.text("2 items").isShown && cart.text("Pay").isShown)
        cart.tap("Clear cart")
        assertTrue(cart.text("0 items").isShown && !cart.text("Pay").isShown)
        val consent = screen("quick_delivery/age_consent?positive=zomato%3A%2F%2Fshop")
        consent.tap("I am 18 or older")
        assertEquals("zomato://shop", opened(consent))
        assertEquals("positive", Jumbo.events.last().payload)
    }

    @Test
    fun menuRowsOpenDishesAndSearchesAndRefreshReloadsIt() {
        server.setPage("menu", """{"interstitials":[{"name":"Dal"}],"searches":[{"name":"Paneer"}],"picks":[{"name":"Naan","positionInRecommendationList":2}]}""")
        val menu = screen("menu")
        menu.await("Paneer")
        menu.tap("Paneer")
        assertEquals("zomato://search/suggestions?query=Paneer", opened(menu))
        server.setPage("menu", """{"picks":[{"name":"Kulcha"}]}""")
        menu.tap("Refresh")
        menu.await("Kulcha")
        menu.tap("Kulcha")
        menu.tap("+")
        menu.tap("+")
        assertTrue(menu.text("2").isShown)
        menu.onBackPressed()
        server.setPage("menu", """{"interstitials":[{"name":"Dal"}]}""")
        menu.tap("Refresh")
        menu.await("Dal")
        menu.tap("Dal")
        assertTrue(menu.text("Dal").isShown && menu.text("0").isShown)
    }

    @Test
    fun valueMealReviewRefreshesAndItsSavingsButtonIsTracked() {
        server.setPage("edv/review", """{"total":"99","items":[{"text":"Thali"}],"savings":{"bottomButtonData":{"text":"Save more","clickAction":${link("zomato://save")}}}}""")
        val edv = screen("edv_review")
        edv.await("Save more")
        edv.tap("Save more")
        assertEquals("zomato://save", opened(edv))
        server.setPage("edv/review", """{"total":"89","items":[{"text":"Thali"}]}""")
        edv.tap("Refresh")
        edv.await("89")
        server.setPage("edv/review", """{"total":"79","items":[{"text":"Thali"}]}""")
        (edv.text("Thali").parent as View).performClick()
        edv.await("79")
    }

    @Test
    fun chatRetriesThenOpensVoiceMessagesAndSendsReplies() {
        val chat = screen("chat/support")
        chat.await("No messages yet")
        server.setPage("chat", """{"banner":{"title":"Order 7","body":"Late by 5 min"},"audios":[{"url":"https://a.example/1.mp3","title":"Note"}]}""")
        chat.tap("Retry")
        chat.await("Note")
        chat.tap("Note")
        assertEquals("https://a.example/1.mp3", opened(chat))
        chat.tap("Order 7")
        assertTrue(chat.visible("Order 7\nLate by 5 min"))
        chat.tap("Reply")
        type(chat.sheet("reply"), " On my way ")
        chat.tap("Send", chat.sheet("reply"))
        assertTrue(chat.text("On my way").isShown)
    }

    @Test
    fun homeListRowsFollowTheirActionsAndRemoveThemselves() {
        val rows = listOf("image_text_26" to """"title":"T0"""", "header_4" to """"title":"T1"""", "cart_order_item" to """"name":"T2","imageClickAction":${link("zomato://image")}""",
            "aspiration_card" to """"title":"T3"""", "timeline_header" to """"title":"T4"""", "feed_person" to """"name":"T5"""")
            .mapIndexed { i, (type, data) -> """{"type":"$type","data":{$data,"clickAction":${link("zomato://x$i")}}}""" }
        server.setPage("home_list", """{"items":[${rows.joinToString(",")},{"type":"search_bar","data":{"placeholderText":"Search"}},
            {"type":"add_rating_3","data":{"items":["Dal","Rice","Roti"],"viewAllConfig":{"bottomButton":{"text":"View all"},"visibleCount":2}}},
            {"type":"image_text_26","data":{"title":"Gone","clickAction":{"actionType":"remove_snippet"}}}]}""")
        val list = screen("home_list")
        list.await("View all")
        for (i in 0..5) {
            list.tap(if (i == 2) "0 × T2" else "T$i")
            assertEquals("zomato://x$i", opened(list))
        }
        list.tap("Photo")
        assertEquals("zomato://image", opened(list))
        list.tap("Search")
        assertEquals("zomato://search/suggestions", opened(list))
        assertFalse(list.visible("Roti"))
        list.tap("View all")
        assertTrue(list.text("Roti").isShown && !list.text("View all").isShown)
        list.tap("Gone")
        assertEquals(8, (list.supportFragmentManager.fragments[0].requireView() as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun searchFiltersApplyTrackedAndTheSearchBarClears() {
        server.setPage("search/suggestions", """{"items":[{"title":"Pizza"}]}""")
        val search = screen("search/suggestions")
        search.tap("Filters")
        search.tap("Apply filters", (search.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("filters") as androidx.fragment.app.DialogFragment).requireView())
        assertEquals("Apply", Jumbo.events.last().payload)
        assertTrue(search.supportFragmentManager.fragments[0].childFragmentManager.fragments.isEmpty())
        type(search.window.decorView, "pizza")
        search.tap("Clear")
        assertTrue(!search.visible("pizza"))
    }
}
