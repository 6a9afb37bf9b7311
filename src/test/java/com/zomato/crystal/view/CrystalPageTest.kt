/*
 * Exercises the order-tracking page that CrystalFragmentV2 builds from JSON served by the test
 * server ApiTest provides. open() serves a page body, opens the fragment for order 7 and waits
 * until its view model has rows. Tests then tap snippets or advance the looper clock, and read
 * views and the action tracker. The JSON strings below are wrapped in braces by open(), so each
 * must be a comma-separated list of members.
 */
package com.zomato.crystal.view

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ApiTest
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.openFragment
import com.application.zomato.opened
import com.zomato.crystal.view.snippets.viewholder.CrystalRatingViewHolder
import com.zomato.library.locations.rowsOf
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ImageTextSnippetType31
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1View
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrystalPageTest : ApiTest() {
    private val background = """"deliveryBg": {"image": {"url": "https://img.example/bg.png"}}"""
    private val snippets = """"rows": [
        {"type": "CrystalSnippetDataType5", "data": {"title": "Order status", "icon": {"code": "e900", "clickAction": {"actionType": "deeplink", "actionData": "zomato://cart"}},
         "clickAction": {"actionType": "deeplink", "actionData": "zomato://gold"}}},
        {"type": "CrystalSnippetDataType5", "data": {"title": "Rider", "icon": {"code": "e901", "isClickTrackingDisabled": true}, "clickAction": {"actionType": "deeplink", "actionData": "zomato://gold"}}},
        {"type": "CrystalRatingData", "data": {"tags": [{"title": {"text": "Hot food"}, "rating": 4}]}},
        {"type": "TimelineData", "data": {"title": {"text": "Preparing"}, "clickAction": {"actionType": "deeplink", "actionData": "zomato://p"}}}]"""
    /**
     * Wraps a row type and its JSON data into one entry of the rows array.
     */
    private fun row(type: String, data: String) = """{"type": "$type", "data": $data}"""
    /**
     * Rows with timers and toggles for the refresh and timer tests; the header's refresh button
     * has a delay of 1.
     */
    private val timedSnippets = """"headerData": {"refreshButtonData": {"delay": 1}}, "rows": [
        ${row("ImageTimerSnippetDataType1", """{"durationMs": 1500}""")}, ${row("ZTagData", """{"text": "Late", "delayMs": 500, "durationMs": 3000}""")},
        ${row("V2ImageTextSnippetDataType15", """{"imageContainer": {"images": [{"url": "a"}, {"url": "b"}]}}""")},
        ${row("ImageTextSnippetDataType31", """{"image": {"url": "x", "height": 100}}""")},
        ${row("ZAccordionSnippetDataType3", """{"title": "A", "body": "a"}""")}, ${row("ZAccordionSnippetDataType3", """{"title": "B", "body": "b", "expanded": true}""")},
        ${row("CounterSnippetDataType1", """{"btnSubmitData": {"text": "Rate", "clickAction": {"actionType": "deeplink", "actionData": "zomato://cart"}}}""")},
        ${row("CrystalVideoSnippetDataType1", """{"url": "v.mp4"}""")}]"""

    /**
     * Query text is appended after order_id=7, so it must start with &.
     */
    private fun open(page: String, query: String = ""): CrystalFragmentV2 {
        server.setPage("crystal", "{$page}")
        val fragment = openFragment<CrystalFragmentV2>("zomato://crystal?order_id=7$query")
        awaitMain { fragment.viewModel!!.rows.value != null }
        return fragment
    }

    private fun CrystalFragmentV2.bg() = requireView().findViewById<View>(R.id.delivery_bg)

    private fun CrystalFragmentV2.rows() = rowsOf(requireView().findViewById(R.id.crystal_list))

    private fun CrystalFragmentV2.find(id: Int) = requireView().findViewById<View>(id)

    /**
     * Reads var4 from the extras of the most recent tracked action, which the refresh test uses as
     * the outcome of each tap.
     */
    private fun lastRefreshState() = q.c!!.getActionTracker().extras.last()!!["var4"]

    @Test
    fun deliveryBackgroundSpansTheHeaderLessItsOffset() {
        // With height_offset=10, the background is as tall as header plus sub-header minus 10
        // pixels.
        val fragment = open(background, "&height_offset=10")
        val headers = fragment.headerView!!.measuredHeight + fragment.subHeaderView!!.measuredHeight
        assertEquals(headers - 10, fragment.bg().layoutParams.height)
        assertEquals(View.VISIBLE, fragment.bg().visibility)

        // Without an offset nothing is taken off; a page without a background hides it.
        assertEquals(headers, open(background).bg().layoutParams.height)
        assertEquals(View.GONE, open(snippets).bg().visibility)
    }

    @Test
    fun snippetIconRunsItsOwnActionElseTheSnippetsAndIsTrackedUnlessItOptsOut() {
        val fragment = open(snippets)
        // Cleared first so that only the icon taps below are counted.
        val tracked = q.c!!.getActionTracker().tracked.apply { clear() }
        val opened = mutableListOf<String?>()
        // The first icon opens its own link. The second has none, so its tap falls through to the
        // snippet's action, and it opts out of tracking, so only the first icon's code is
        // recorded. Row 3 is the timeline row, which opens its own link.
        fragment.rows().take(2).forEach {
            (it as CrystalSnippetType5View).icon.performClick()
            opened += opened(fragment.requireActivity())
        }
        fragment.rows()[3].performClick()
        opened += opened(fragment.requireActivity())
        assertEquals(listOf("zomato://cart", "zomato://gold", "zomato://p"), opened)
        assertEquals(listOf("e900"), tracked.map { (it as IconData).code })
    }

    @Test
    fun ratingTagTogglesAndShowsItsRating() {
        val fragment = open(snippets)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.crystal_list)
        val row = fragment.rows()[2]
        val holder = list.getChildViewHolder(row) as CrystalRatingViewHolder
        // The tag is the row's second child: a first tap applies its rating of 4, and a second tap
        // clears it to 0.
        val tag = (row as LinearLayout).getChildAt(1)
        tag.performClick()
        assertEquals(4f, holder.ratingBar.rating)
        tag.performClick()
        assertEquals(0f, holder.ratingBar.rating)
    }

    @Test
    fun refreshFiresOnlyOutsideTheDelayAndThrottlesRepeatedTaps() {
        val fragment = open(timedSnippets)
        val refresh = fragment.find(R.id.crystal_refresh)
        // The first tap records 1, and a repeat tap records 2 and shows the throttle view. After
        // 1100 ms of real time (Thread.sleep, not the looper clock), a tap records 0.
        refresh.performClick()
        assertEquals(1, lastRefreshState())
        refresh.performClick()
        assertEquals(2, lastRefreshState())
        assertEquals(View.VISIBLE, fragment.find(R.id.crystal_refresh_throttle).visibility)
        Thread.sleep(1100)
        refresh.performClick()
        assertEquals(0, lastRefreshState())
    }

    @Test
    fun pageSnippetsActOnTapsAndTimers() {
        val fragment = open(timedSnippets)
        val rows = fragment.rows()
        val (a, b) = rows.filterIsInstance<ZAccordionSnippetType3>()
        (a.arrowIcon.parent as View).performClick()
        assertEquals(listOf(true, false), listOf(a.data!!.expanded, b.data!!.expanded))
        assertEquals("1", q.c!!.getActionTracker().extras.last()!!["var1"])
        rows.filterIsInstance<CounterSnippetType1>().single().performClick()
        assertEquals("zomato://cart", opened(fragment.requireActivity()))
        val video = rows.filterIsInstance<CrystalVideoSnippetType1>().single()
        video.performClick()
        assertEquals(1f, video.controlsView.alpha)
        val carousel = rows.filterIsInstance<V2ImageTextSnippetType15View>().single()
        val tag = rows.filterIsInstance<ZTag>().single()
        // Looper time from here: at 600 ms the tag, delayed 500 ms, shows. At 2000 ms the 1500 ms
        // image timer has pressed its view and the carousel is on its second image. At 4000 ms the
        // carousel is back at image 0 after 2 plays, the video controls have faded, and the tag,
        // shown from 500 ms for 3000 ms, has been gone since 3500 ms.
        idle(600)
        assertEquals(View.VISIBLE, tag.visibility)
        idle(1400)
        assertEquals(true, rows.filterIsInstance<ImageTimerSnippetType1View>().single().isPressed)
        assertEquals(1, carousel.currentData!!.imageContainer!!.animationCurrentImagePosition)
        idle(2000)
        assertEquals(listOf(0, 2), carousel.currentData!!.imageContainer!!.let { listOf(it.animationCurrentImagePosition, it.animationPlayedCurrentCount) })
        assertEquals(0f, video.controlsView.alpha)
        assertEquals(View.GONE, tag.visibility)
        // The image height of 100 is read as dp and converted to pixels.
        assertEquals(AtomicViewUtils.dpToPx(100), rows.filterIsInstance<ImageTextSnippetType31>().single().imageView.layoutParams.height)
    }
}
