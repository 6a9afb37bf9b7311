/*
 * Opens deeplinked screens under Robolectric, taps views by their visible text, and checks which
 * link each screen then opened and what was tracked. Every test opens a screen with
 * open(...).get(), taps by label and reads the outcome through opened, or through the tracked
 * list, which is read again on each access and so includes every tap made so far. Query values in
 * the deeplinks are percent-encoded links, and %3A%2F%2F must come back as :// in the opened link.
 */
package com.application.zomato.faq.views

import android.view.ViewGroup
import com.application.zomato.awaitMain
import com.application.zomato.opened
import com.application.zomato.startApiServer
import com.library.zomato.ordering.analytics.OrderingTracker
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class SwitchingClickListenerTest {
    /**
     * Computed on every read rather than stored, so each assertion sees the entries added by
     * earlier taps; the !! makes a read throw when c is null.
     */
    private val tracked get() = q.c!!.getTracker().tracked

    @Test
    fun pageButtonsOpenTheirLinksAndAreTracked() {
        val res = open("zomato://res_page?header_button=Book&header_link=zomato%3A%2F%2Fa&tag=Offers&tag_link=zomato%3A%2F%2Fb" +
            "&instructions=Parking&instructions_link=zomato%3A%2F%2Fp&offer=Deal&offer_link=zomato%3A%2F%2Fo").get()
        // Pairs are tapped in this order, and each tap must have opened its own link before the
        // next label is tried.
        for ((text, link) in listOf("Parking" to "zomato://p", "Deal" to "zomato://o", "Book" to "zomato://a", "Offers" to "zomato://b")) {
            res.tap(text)
            assertEquals(link, opened(res))
        }
        // Only the last three entries are compared, so whatever the Parking and Deal taps tracked
        // goes unchecked; the tail must read Book, then Offers twice, in that order.
        assertEquals(listOf("Book", "Offers", "Offers"), tracked.takeLast(3).map { (it as ButtonData).text })
        val story = open("zomato://story/type3?title=New&link=zomato%3A%2F%2Fc").get()
        story.tap("New")
        assertEquals("zomato://c", opened(story))
    }

    @Test
    fun secondButtonsOfGoldFeedbackAndStatusOpenTheirLinks() {
        // Each entry already carries its own query, so the shared deeplink parameter is appended
        // with &.
        for (link in listOf("gold?text=Join&text1=Go", "chat/feedback?icon=e821&text=Go")) {
            val page = open("zomato://$link&deeplink=zomato%3A%2F%2Fd").get()
            page.tap("Go")
            assertEquals("zomato://d", opened(page))
        }
        // The status page gets no link, so only the text of the last tracked button is checked.
        open("zomato://dining/status?text=Go").get().tap("Go")
        assertEquals("Go", (tracked.last() as ButtonData).text)
    }

    @Test
    fun orderHistoryRowsOpenTheirSummaryAndActiveOrdersShowFromTheStoreWhenTheApiFails() {
        val server = startApiServer()
        server.setPage("order_history", """{"orders":[{"tabId":"42","title":"Pizza","isActive":true,"resId":5}]}""")
        val history = open("zomato://order_history").get()
        awaitMain { shows(history.window.decorView, "Pizza") }
        history.tap("Pizza")
        // The row's tabId 42 and resId 5 must come back as order_id and res_id in the summary
        // link.
        assertEquals("zomato://order_summary?order_id=42&res_id=5", opened(history))
        // With the server stopped, the same page must still list Pizza, and its tap must take the
        // error-page path: a different link for id 42 and its own event name as the first field of
        // the last OrderingTracker event.
        server.stop()
        val offline = open("zomato://order_history").get()
        awaitMain { shows(offline.window.decorView, "Pizza") }
        offline.tap("Pizza")
        assertEquals("exampleapp://t/42", opened(offline))
        assertEquals("order_clicked_from_error_page", OrderingTracker.events.last()[0])
    }

    @Test
    fun reviewDishRowTakesItsTap() {
        val review = open("zomato://write_review_v2?item=Pizza&tab_id=3").get()
        review.tap("Pizza")
        // Both casts throw unless the first fragment's root is a ViewGroup whose first child is a
        // TextView, which fails the test.
        val header = (review.supportFragmentManager.fragments[0].requireView() as ViewGroup).getChildAt(0) as TextView
        assertEquals("Pizza", header.text.toString())
    }
}
