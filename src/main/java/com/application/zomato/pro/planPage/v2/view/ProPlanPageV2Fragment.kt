package com.application.zomato.pro.planPage.v2.view

import com.zomato.ui.atomiclib.utils.list
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.events.AppEventBus
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The Pro plan page: its plans from the API a page at a time; a change of the membership on the app's bus shows them afresh. */
class ProPlanPageV2Fragment : Fragment() {
    fun interface Listener {
        fun onEventReceived()
    }

    class MorePage(val rows: List<UniversalRvData?>? = null)

    val adapter: UniversalAdapter? = UniversalAdapter.textRows()
    val loadMoreLiveData = MutableLiveData<Pair<UniversalAdapter.LoadMoreRequestState?, List<UniversalRvData>?>>()
    var listener: Listener? = Listener {
        adapter?.setData(emptyList())
        loadMore()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context,
        list(inflater.context, adapter), button(inflater.context, getString(R.string.pro_load_more)) { loadMore() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadMoreLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 5))
        AppEventBus.liveData(ProPlanPageV2Fragment::class.java).observe(viewLifecycleOwner, LiveDataDispatcher(this, 4))
        loadMore()
    }

    fun loadMore() {
        loadMoreLiveData.value = UniversalAdapter.LoadMoreRequestState.STARTED to null
        PageApi.fetch("pro/plan_page/more", MorePage::class.java, listOf(TextData::class.java)) {
            loadMoreLiveData.value = if (it == null) UniversalAdapter.LoadMoreRequestState.FAILED to null else UniversalAdapter.LoadMoreRequestState.FINISHED to it.rows.orEmpty().filterNotNull()
        }
    }
}
