package com.application.zomato.pro.planPage.v2.view

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingPillViewHolder
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.CodeFragment

/** The Pro plan page: the API may offer its assisted buying pill, which expands after a while. */
class ProPlanPageV2Fragment : CodeFragment({ context ->
    with(this as ProPlanPageV2Fragment) {
        assistedBuyingLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 4))
        PageApi.fetch("pro/assisted_buying", AssistedBuyingData::class.java) { assistedBuyingLiveData.value = it }
        FrameLayout(context).also { assistedBuyingContainer = it }
    }
}) {
    val assistedBuyingLiveData = MutableLiveData<AssistedBuyingData?>()
    var assistedBuyingContainer: FrameLayout? = null
    var assistedBuyingHolder: AssistedBuyingPillViewHolder? = null
    var assistedBuyingShown = false
    var assistedBuyingExpanded = false
    var animationStartTime: Long? = null
    val animationHandler = Handler(Looper.getMainLooper())
}
