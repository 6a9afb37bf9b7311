package com.library.zomato.ordering.dine.tableReview.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewTabData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The table's review from the API: its tabs (their titles shown when there are several), each with its rows, its overlay while it loads or when it fails, and its action strip (moved away on an error). */
class DineTableReviewFragment : Fragment() {
    class Page(val tabs: List<Tab>? = null, val actionStrip: ButtonData? = null) {
        class Tab(val id: String = "", val title: String? = null, val rows: List<UniversalRvData?>? = null)
    }

    class ActionStrip(context: Context) : ZButton(context) {
        fun setData(data: ButtonData?) {
            text = data?.text
        }
    }

    /** The tabs: their titles in the tab strip, and a tab fragment each, by tab id. */
    inner class TabAdapter(private val container: ViewGroup) {
        var tabDataList: List<DineTableReviewTabData> = emptyList()
        val fragmentMap = mutableMapOf<String, DineTableReviewTabFragment>()

        fun notifyDataSetChanged() {
            tabLayout?.removeAllViews()
            tabDataList.forEach { tab -> tabLayout?.addView(ZTextView(container.context).apply { text = tab.title }) }
            val transaction = childFragmentManager.beginTransaction()
            childFragmentManager.fragments.forEach { transaction.remove(it) }
            tabDataList.forEach { tab -> DineTableReviewTabFragment().also { fragmentMap[tab.id] = it; transaction.add(container.id, it) } }
            transaction.commitNow()
        }
    }

    var nitroOverlay: BaseNitroOverlay? = null
    var isErrorState = false
    var tabLayout: LinearLayout? = null
    var tabAdapter: TabAdapter? = null
    var actionStrip: ActionStrip? = null
    val pageModelLiveData = MutableLiveData<DineTableReviewPageModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        nitroOverlay = BaseNitroOverlay(context)
        tabLayout = LinearLayout(context)
        actionStrip = ActionStrip(context)
        val tabs = column(context).apply { id = View.generateViewId() }
        tabAdapter = TabAdapter(tabs)
        return column(context, nitroOverlay!!, tabLayout!!, tabs, actionStrip!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageModelLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 13))
        pageModelLiveData.value = DineTableReviewPageModel(updateNitroOverlay = true, nitroOverlayData = overlay(2))
        PageApi.fetch("dine/table_review", Page::class.java, listOf(TextData::class.java)) { page ->
            val tabs = page?.tabs.orEmpty()
            pageModelLiveData.value = DineTableReviewPageModel(true, overlay(if (page == null) 1 else 0), page != null, tabs.map { DineTableReviewTabData(it.id, it.title) },
                tabs.associate { it.id to it.rows.orEmpty().filterNotNull() }, true, page?.actionStrip)
        }
    }

    private fun overlay(type: Int) = NitroOverlayData().apply { setOverlayType(type) }
}
