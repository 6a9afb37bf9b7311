/*
 * Builds the Pro plan page inside a pull-to-refresh layout: a loading overlay, a container for the
 * assisted buying pill, a list filled page by page and a load-more button. Repository loads
 * pro/assisted_buying, sending overlay state to overlayLD and the result to
 * assistedBuyingLiveData. loadMore fetches rows into loadMoreLiveData. Each LiveData, plus the app
 * event bus entry for this class, is observed on the view lifecycle by a dispatcher built with
 * this fragment.
 */
package com.application.zomato.pro.planPage.v2.view

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.camera.camera2.internal.o0
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingPillViewHolder
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.overlay.overlayType
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.commons.events.AppEventBus
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.list
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The Pro plan page: the API may offer its assisted buying pill, which expands after a while; pulling the page down asks again. */
class ProPlanPageV2Fragment : CodeFragment({ context ->
    with(this as ProPlanPageV2Fragment) {
        assistedBuyingLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 4))
        overlay = NitroOverlay(context)
        overlayLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.SwitchingObserver(this, 3))
        // refresh starts before refreshLayout is assigned below, so the repository reaches it only
        // through a ?. call.
        repository = Repository(this).also { it.refresh() }
        loadMoreLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 5))
        // Events posted for this class on the app event bus reach LiveDataDispatcher.
        AppEventBus.liveData(ProPlanPageV2Fragment::class.java).observe(viewLifecycleOwner, LiveDataDispatcher(this, 4))
        loadMore()
        SwipeRefreshLayout(context).apply {
            refreshLayout = this
            setOnRefreshListener(o0(this@with))
            // Column order, top to bottom: overlay, pill container, list, then the load-more
            // button.
            addView(column(context, this@with.overlay, FrameLayout(context).also { assistedBuyingContainer = it }, list(context, adapter), button(context, getString(R.string.load_more)) { loadMore() }))
        }
    }
}) {
    class Repository(private val fragment: ProPlanPageV2Fragment) {
        fun refresh() = PageApi.load("pro/assisted_buying", AssistedBuyingData::class.java) {
            // Every callback, loading included, updates the overlay from the status.
            fragment.overlayLD.value = NitroOverlayData().apply { overlayType = it.status.overlayType() }
            // While loading, only the overlay changes; the refresh spinner and the pill data are
            // left as they are.
            if (it.status == Resource.Status.LOADING) return@load
            fragment.refreshLayout?.isRefreshing = false
            // Once a load finishes or fails, the spinner stops and the data is published, possibly
            // null.
            fragment.assistedBuyingLiveData.value = it.data
        }
    }

    var repository: Repository? = null
    var refreshLayout: SwipeRefreshLayout? = null
    val assistedBuyingLiveData = MutableLiveData<AssistedBuyingData?>()
    val overlayLD = MutableLiveData<NitroOverlayData?>()
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    var assistedBuyingContainer: FrameLayout? = null
    var assistedBuyingHolder: AssistedBuyingPillViewHolder? = null
    var assistedBuyingShown = false
    var assistedBuyingExpanded = false
    var animationStartTime: Long? = null
    // Bound to the main looper, so anything it runs is on the UI thread.
    val animationHandler = Handler(Looper.getMainLooper())

    fun interface Listener {
        fun onEventReceived()
    }

    class MorePage(val rows: List<UniversalRvData?>? = null)

    val adapter: UniversalAdapter? = UniversalAdapter.textRows()
    val loadMoreLiveData = MutableLiveData<Pair<UniversalAdapter.LoadMoreRequestState?, List<UniversalRvData>?>>()
    // Clears the list, then starts a new load.
    var listener: Listener? = Listener {
        adapter?.setData(emptyList())
        loadMore()
    }

    fun loadMore() {
        // STARTED is published before the fetch, so observers see the request begin.
        loadMoreLiveData.value = UniversalAdapter.LoadMoreRequestState.STARTED to null
        PageApi.fetch("pro/plan_page/more", MorePage::class.java, listOf(TextData::class.java)) {
            // A null response becomes FAILED with no rows. Otherwise it is FINISHED with null rows
            // dropped, so [A, null, B] becomes [A, B], and a missing list becomes empty.
            loadMoreLiveData.value = if (it == null) UniversalAdapter.LoadMoreRequestState.FAILED to null else UniversalAdapter.LoadMoreRequestState.FINISHED to it.rows.orEmpty().filterNotNull()
        }
    }
}
