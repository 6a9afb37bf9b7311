package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.open
import com.application.zomato.faq.views.tap
import com.application.zomato.feedingindia.cartPage.view.await
import com.application.zomato.feedingindia.cartPage.view.screen
import com.application.zomato.opened
import com.application.zomato.send
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.home
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** LiveDataDispatcher's jobs, each from the screen that observes with it, opened by its app link. */
@RunWith(RobolectricTestRunner::class)
class LiveDataDispatcherTest {
    private val api = startApiServer()

    @After
    fun stop() = api.stop()

    private fun rows(n: Int) = (1..n).joinToString(",") { """{"type":"TextData","data":{"text":"Row $it"}}""" }

    @Test
    fun goldHistoryLoadsItsNextPageAtItsEnd() {
        api.setPage("gold/history/1", """{"hasMore":true,"result":[${rows(2)}]}""")
        val history = screen("gold/history")
        history.await("Row 2")
        history.await("Could not load more")
    }

    @Test
    fun eventsShowTheirPagesThenAFailedPageAtTheEnd() {
        api.setPage("events/1", """{"has_more":1,"title":"Events","headerTitle":"This week","ctls":["Music"],"events":[{"title":"Gig","id":1}]}""")
        val events = screen("events")
        listOf("Could not load more", "Events", "This week", "Music", "Gig").forEach { events.await(it) }
    }

    @Test
    fun busRefreshesReloadDashboardLobbyAndBooking() {
        val pages = listOf("zfe/dashboard" to """{"pills":[{"title":"%s"}]}""", "hand_cricket/lobby/hc" to """{"players":[{"text":"%s"}]}""", "dining/booking" to """{"title":"%s"}""")
        pages.forEach { (path, json) -> api.setPage(path, json.format("first")) }
        val screens = listOf("zfe/dashboard", "hand_cricket/lobby?page_type=hc", "dining/booking?text=Book").map { screen(it).apply { await("first") } }
        pages.forEach { (path, json) -> api.setPage(path, json.format("again")) }
        BusEventDispatcher.post(BusEvent(GenericRefreshData::class.java, GenericRefreshData("x")))
        BusEventDispatcher.post(BusEvent(TriviaRefreshPagesModel::class.java, TriviaRefreshPagesModel("hc", "x")))
        BusEventDispatcher.post(BusEvent(RefreshTrBookingPageActionData::class.java, RefreshTrBookingPageActionData("x")))
        screens.forEach { it.await("again") }
    }

    @Test
    fun tableReviewShowsItsTabsRowsAndStrip() {
        api.setPage("dine/table_review", """{"tabs":[{"id":"a","title":"Mains","rows":[${rows(1)}]},{"id":"b","title":"Drinks"}],"actionStrip":{"text":"Pay bill"}}""")
        val review = screen("dine/table_review/order")
        listOf("Mains", "Drinks", "Row 1", "Pay bill").forEach { review.await(it) }
    }

    @Test
    fun crystalTakesItsPagesAction() {
        api.setPage("crystal", """{"action":{"actionType":"deeplink","actionData":"zomato://cart"}}""")
        val crystal = screen("crystal?order_id=1")
        awaitMain { opened(crystal) == "zomato://cart" }
    }

    @Test
    fun savedContactAndChangedDishComeBack() {
        api.setPage("order_for_someone", """[{"text":"Save","clickAction":{"actionType":"api_call","actionData":{"url":"contacts","postBody":"{}"}}}]""")
        api.setPage("contacts", """{"contact_id":"c9"}""")
        val page = screen("order_for_someone").apply { await("Save") }
        page.tap("Save")
        awaitMain { page.isFinishing }
        assertEquals("c9", shadowOf(page).resultIntent.getStringExtra("contact_id"))
        api.setPage("v2/restaurant/5/menu", """{"items":[{"name":"Dal","id":"d1"}]}""")
        val res = open("zomato://restaurant/menu?res_id=5").apply { get().await("Dal") }
        api.setPage("v2/restaurant/5/menu", """{"items":[{"name":"Dal makhani","id":"d1"}]}""")
        res.pause().stop().restart().start().resume()
        res.get().await("Dal makhani")
    }

    @Test
    fun homePillsCountTheirFiltersAndTheBarShowsTheCart() {
        api.setPage("home_list", """{"items":[{"type":"horizontal_pills","data":{"listType":"MIXED_PILLS","horizontalListItems":[{"data":{"parentModelID":"cuisine",
            "textData":{"text":"Cuisine"},"filterTitleAppendConfig":{"shouldAppendCountInTitle":true,"title":{"text":"Cuisines"}}}}]}}],"pillCounts":{"cuisine":2}}""")
        screen("home_list").await("Cuisines (2)")
        api.send("POST", "v2/cart/add", """{"resId":7,"resName":"Pizza Place","itemId":"i1","name":"Pizza","price":200,"quantity":2}""")
        home().await("2 items")
    }
}
