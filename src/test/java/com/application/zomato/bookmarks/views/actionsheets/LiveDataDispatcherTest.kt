package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.awaitMain
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.language.sideProfile.genericFormV2.find
import com.application.zomato.language.sideProfile.genericFormV2.open
import com.application.zomato.language.sideProfile.genericFormV2.opened
import com.application.zomato.openFragment
import com.application.zomato.startApiServer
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

/** LiveDataDispatcher's jobs on the screens that observe with it, each opened by its app link. */
@RunWith(RobolectricTestRunner::class)
class LiveDataDispatcherTest {
    private val api = startApiServer()

    @After
    fun stop() = api.stop()

    private fun rows(n: Int) = (1..n).joinToString(",") { """{"type":"TextData","data":{"text":"Row $it"}}""" }

    private fun FragmentActivity.shows(text: String) = awaitMain { runCatching { find(text) }.isSuccess }

    @Test
    fun goldHistoryLoadsItsNextPageAtItsEnd() {
        api.setPage("gold/history/1", """{"hasMore":true,"result":[${rows(40)}]}""")
        val history = openFragment<GoldHistoryFragment>("zomato://gold/history")
        awaitMain { history.adapter.itemCount == 40 }
        assertEquals(View.GONE, history.overlay.visibility)
        ((history.requireView() as ViewGroup).getChildAt(1) as RecyclerView).scrollBy(0, 100_000)
        history.requireActivity().shows("Could not load more")
    }

    @Test
    fun eventsShowTheirPagesThenAFailedPageAtTheEnd() {
        api.setPage("events/1", """{"has_more":1,"title":"Events","headerTitle":"This week","ctls":["Music"],"events":[{"title":"Gig","id":1}]}""")
        val events = open<FragmentActivity>("events")
        events.shows("Could not load more")
        listOf("Events", "This week", "Music", "Gig").forEach { events.find(it) }
    }

    @Test
    fun busRefreshesReloadDashboardLobbyAndBooking() {
        api.setPage("zfe/dashboard", """{"title":"Shift 1"}""")
        api.setPage("hand_cricket/lobby/hc", """{"players":[{"text":"Asha"}]}""")
        api.setPage("dining/booking", """{"title":"Table for 2"}""")
        val zfe = open<FragmentActivity>("zfe/dashboard")
        val lobby = open<FragmentActivity>("hand_cricket/lobby?page_type=hc")
        val booking = open<FragmentActivity>("dining/booking?text=Book")
        zfe.shows("Shift 1"); lobby.shows("Asha"); booking.shows("Table for 2")
        api.setPage("zfe/dashboard", """{"title":"Shift 2"}""")
        api.setPage("hand_cricket/lobby/hc", """{"players":[{"text":"Ravi"}]}""")
        api.setPage("dining/booking", """{"title":"Table for 4"}""")
        BusEventDispatcher.post(BusEvent(GenericRefreshData::class.java, GenericRefreshData("x")))
        BusEventDispatcher.post(BusEvent(TriviaRefreshPagesModel::class.java, TriviaRefreshPagesModel("hc", "x")))
        BusEventDispatcher.post(BusEvent(RefreshTrBookingPageActionData::class.java, RefreshTrBookingPageActionData("x")))
        zfe.shows("Shift 2"); lobby.shows("Ravi"); booking.shows("Table for 4")
    }

    @Test
    fun tableReviewShowsItsTabsRowsAndStrip() {
        api.setPage("dine/table_review", """{"tabs":[{"id":"a","title":"Mains","rows":[${rows(1)}]},{"id":"b","title":"Drinks"}],"actionStrip":{"text":"Pay bill"}}""")
        val review = open<FragmentActivity>("dine/table_review/page")
        listOf("Mains", "Drinks", "Row 1", "Pay bill").forEach { review.shows(it) }
    }

    @Test
    fun crystalTakesItsPagesAction() {
        api.setPage("crystal", """{"action":{"actionType":"deeplink","actionData":"zomato://cart"}}""")
        val crystal = open<FragmentActivity>("crystal?order_id=1")
        awaitMain { opened(crystal) == "zomato://cart" }
    }
}
