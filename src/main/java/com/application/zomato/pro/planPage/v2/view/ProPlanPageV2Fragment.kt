package com.application.zomato.pro.planPage.v2.view

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.camera.camera2.internal.o0
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingPillViewHolder
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.CodeFragment

/** The Pro plan page: the API may offer its assisted buying pill, which expands after a while; pulling the page down asks again. */
class ProPlanPageV2Fragment : CodeFragment({ context ->
    with(this as ProPlanPageV2Fragment) {
        assistedBuyingLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 4))
        repository = Repository(this).also { it.refresh() }
        SwipeRefreshLayout(context).apply {
            refreshLayout = this
            setOnRefreshListener(o0(this@with))
            addView(FrameLayout(context).also { assistedBuyingContainer = it })
        }
    }
}) {
    /** Asks the API for the page's assisted buying offer. */
    class Repository(private val fragment: ProPlanPageV2Fragment) {
        fun refresh() = PageApi.fetch("pro/assisted_buying", AssistedBuyingData::class.java) {
            fragment.refreshLayout?.isRefreshing = false
            fragment.assistedBuyingLiveData.value = it
        }
    }

    var repository: Repository? = null
    var refreshLayout: SwipeRefreshLayout? = null
    val assistedBuyingLiveData = MutableLiveData<AssistedBuyingData?>()
    var assistedBuyingContainer: FrameLayout? = null
    var assistedBuyingHolder: AssistedBuyingPillViewHolder? = null
    var assistedBuyingShown = false
    var assistedBuyingExpanded = false
    var animationStartTime: Long? = null
    val animationHandler = Handler(Looper.getMainLooper())
}
