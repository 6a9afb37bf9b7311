/*
 * Shows a table review sheet built in code: an overlay, a row of tab titles, a column of per-tab
 * lists and an action strip, added to the root in that order. Every change goes through
 * pageModelLiveData as a DineTableReviewPageModel. A loading overlay comes first, then one model
 * from the fetch that carries the overlay, tabs, row payloads and strip together. TabAdapter keeps
 * each tab's adapter under the tab's id, so rows can later be routed to it.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetCommunicator
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetPageFragment
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewTabData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.list
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The table's review: its tabs, rows and action strip from the API. */
class DineTableReviewFragment : DineSheetPageFragment("dine/table_review/sheet", 13) {
    /**
     * Response shape of the dine/table_review call, in which both parts may be missing.
     */
    class Page(val tabs: List<DineTableReviewTabData>? = null, val actionStrip: ButtonData? = null)

    class ActionStrip(context: Context) : ZButton(context) {
        fun setData(data: ButtonData?) = setText(data?.text)
    }

    class TabPage(val adapter: UniversalAdapter)

    inner class TabAdapter {
        var tabDataList: List<DineTableReviewTabData> = emptyList()
        val fragmentMap = mutableMapOf<String, TabPage>()

        /**
         * Rebuilds from scratch: the old titles and lists are removed, then each tab gets one
         * title and one fresh list. Each adapter is stored by tab id, so a later tab with the same
         * id replaces an earlier one.
         */
        fun notifyDataSetChanged() {
            tabLayout?.removeAllViews()
            tabs?.removeAllViews()
            tabDataList.forEach { tab ->
                tabLayout?.addView(ZTextView(requireContext()).apply { text = tab.title })
                val adapter = UniversalAdapter.textRows()
                tabs?.addView(list(requireContext(), adapter))
                fragmentMap[tab.id] = TabPage(adapter)
            }
        }
    }

    /**
     * These views stay null until onViewCreated creates them, and TabAdapter skips any of them
     * that are still null.
     */
    var nitroOverlay: BaseNitroOverlay? = null
    var isErrorState = false
    var tabLayout: LinearLayout? = null
    var tabs: LinearLayout? = null
    val tabAdapter: TabAdapter? = TabAdapter()
    var actionStrip: ActionStrip? = null
    val pageModelLiveData = MutableLiveData<DineTableReviewPageModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        nitroOverlay = BaseNitroOverlay(context)
        tabLayout = LinearLayout(context)
        tabs = column(context)
        actionStrip = ActionStrip(context)
        listOf(nitroOverlay!!, tabLayout!!, tabs!!, actionStrip!!).forEach((view as ViewGroup)::addView)
        pageModelLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 13))
        // Only the overlay flag is set here, so this first model leaves the tabs and the strip
        // untouched.
        pageModelLiveData.value = DineTableReviewPageModel(true, overlay(2))
        PageApi.fetch("dine/table_review", Page::class.java, listOf(TextData::class.java)) { page ->
            val tabs = page?.tabs.orEmpty()
            // Overlay type is 1 for a null page and 0 otherwise. Tabs apply only on success, while
            // the strip always updates, to null after a failure. Example: tab a with rows [r1,
            // null, r2] yields the payload a to [r1, r2].
            pageModelLiveData.value = DineTableReviewPageModel(true, overlay(if (page == null) 1 else 0), page != null, tabs,
                tabs.associate { it.id to it.rows.orEmpty().filterNotNull() }, true, page?.actionStrip)
        }
    }

    private fun overlay(type: Int) = NitroOverlayData().apply { setOverlayType(type) }
}

class DineTableReviewBottomSheetCommunicator(fragment: DineTableReviewFragment) : DineSheetCommunicator(fragment)
