package com.zomato.crystal.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.openFragment
import com.application.zomato.startApiServer
import com.zomato.crystal.view.snippets.viewholder.CrystalRatingViewHolder
import com.zomato.library.locations.rowsOf
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View
import kotlin.reflect.q
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order tracking page, opened by its link and filled from the API's crystal page. */
@RunWith(RobolectricTestRunner::class)
class CrystalPageTest {
    private val server = startApiServer()
    private val background = """"deliveryBg": {"image": {"url": "https://img.example/bg.png"}}"""
    private val snippets = """"rows": [
        {"type": "CrystalSnippetDataType5", "data": {"title": "Order status", "icon": {"code": "e900", "clickAction": {"actionType": "deeplink", "actionData": "zomato://cart"}},
         "clickAction": {"actionType": "deeplink", "actionData": "zomato://gold"}}},
        {"type": "CrystalSnippetDataType5", "data": {"title": "Rider", "icon": {"code": "e901", "isClickTrackingDisabled": true}, "clickAction": {"actionType": "deeplink", "actionData": "zomato://gold"}}},
        {"type": "CrystalRatingData", "data": {"tags": [{"title": {"text": "Hot food"}, "rating": 4}]}}]"""

    @After
    fun stop() = server.stop()

    private fun open(page: String, query: String = ""): CrystalFragmentV2 {
        server.setPage("crystal", "{$page}")
        val fragment = openFragment<CrystalFragmentV2>("zomato://crystal?order_id=7$query")
        awaitMain { fragment.viewModel!!.rows.value != null }
        return fragment
    }

    private fun CrystalFragmentV2.bg() = requireView().findViewById<View>(R.id.delivery_bg)

    private fun CrystalFragmentV2.rows() = rowsOf(requireView().findViewById(R.id.crystal_list))

    @Test
    fun deliveryBackgroundSpansTheHeaderLessItsOffset() {
        val fragment = open(background, "&height_offset=10")
        val headers = fragment.headerView!!.measuredHeight + fragment.subHeaderView!!.measuredHeight
        assertEquals(headers - 10, fragment.bg().layoutParams.height)
        assertEquals(10, (fragment.bg().layoutParams as FrameLayout.LayoutParams).topMargin)
        assertEquals(View.VISIBLE, fragment.bg().visibility)

        // Without an offset nothing is taken off; a page without a background hides it.
        assertEquals(headers, open(background).bg().layoutParams.height)
        assertEquals(View.GONE, open(snippets).bg().visibility)
    }

    @Test
    fun snippetIconRunsItsOwnActionElseTheSnippetsAndIsTrackedUnlessItOptsOut() {
        val fragment = open(snippets)
        val tracked = q.c!!.getActionTracker().tracked.apply { clear() }
        val opened = mutableListOf<String?>()
        fragment.rows().take(2).forEach {
            (it as CrystalSnippetType5View).icon.performClick()
            opened += shadowOf(fragment.requireActivity()).nextStartedActivity?.dataString
        }
        assertEquals(listOf("zomato://cart", "zomato://gold"), opened)
        assertEquals(listOf("e900"), tracked.map { (it as IconData).code })
    }

    @Test
    fun ratingTagTogglesAndShowsItsRating() {
        val fragment = open(snippets)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.crystal_list)
        val row = fragment.rows()[2]
        val holder = list.getChildViewHolder(row) as CrystalRatingViewHolder
        val tag = (row as LinearLayout).getChildAt(1)
        tag.performClick()
        assertEquals(4f, holder.ratingBar.rating)
        tag.performClick()
        assertEquals(0f, holder.ratingBar.rating)
    }
}
