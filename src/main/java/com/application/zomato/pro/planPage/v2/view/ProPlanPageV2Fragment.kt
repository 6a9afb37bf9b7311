package com.application.zomato.pro.planPage.v2.view

import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.zomato.commons.events.AppEventBus
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.list
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingPillViewHolder
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.overlay.overlayType
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.CodeFragment

/** The Pro plan page: the API may offer its assisted buying pill, which expands after a while. */
class ProPlanPageV2Fragment : CodeFragment({ context ->
    with(this as ProPlanPageV2Fragment) {
        assistedBuyingLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 4))
        overlay = NitroOverlay(context)
        overlayLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.SwitchingObserver(this, 3))
        PageApi.load("pro/assisted_buying", AssistedBuyingData::class.java) {
            overlayLD.value = NitroOverlayData().apply { overlayType = it.status.overlayType() }
            if (it.status != Resource.Status.LOADING) assistedBuyingLiveData.value = it.data
        }
        loadMoreLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 5))
        AppEventBus.liveData(ProPlanPageV2Fragment::class.java).observe(viewLifecycleOwner, LiveDataDispatcher(this, 4))
        loadMore()
        column(context, overlay, FrameLayout(context).also { assistedBuyingContainer = it }, list(context, adapter), button(context, getString(R.string.load_more)) { loadMore() })
    }
}) {
    val assistedBuyingLiveData = MutableLiveData<AssistedBuyingData?>()
    val overlayLD = MutableLiveData<NitroOverlayData?>()
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    var assistedBuyingContainer: FrameLayout? = null
    var assistedBuyingHolder: AssistedBuyingPillViewHolder? = null
    var assistedBuyingShown = false
    var assistedBuyingExpanded = false
    var animationStartTime: Long? = null
    val animationHandler = Handler(Looper.getMainLooper())

    fun interface Listener {
        fun onEventReceived()
    }

    class MorePage(val rows: List<UniversalRvData?>? = null)

    /** The plans, shown afresh on a membership change. */
    val adapter: UniversalAdapter? = UniversalAdapter.textRows()
    val loadMoreLiveData = MutableLiveData<Pair<UniversalAdapter.LoadMoreRequestState?, List<UniversalRvData>?>>()
    var listener: Listener? = Listener {
        adapter?.setData(emptyList())
        loadMore()
    }

    fun loadMore() {
        loadMoreLiveData.value = UniversalAdapter.LoadMoreRequestState.STARTED to null
        PageApi.fetch("pro/plan_page/more", MorePage::class.java, listOf(TextData::class.java)) {
            loadMoreLiveData.value = if (it == null) UniversalAdapter.LoadMoreRequestState.FAILED to null else UniversalAdapter.LoadMoreRequestState.FINISHED to it.rows.orEmpty().filterNotNull()
        }
    }
}
