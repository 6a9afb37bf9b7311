package com.application.zomato.pro.planPage.v2.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingPillViewHolder
import com.library.zomato.commonskit.PageLoader

/** The Pro plan page: the API's page may offer the assisted buying pill, which expands after a while. */
class ProPlanPageV2Fragment : Fragment() {
    class Page(val assistedBuying: AssistedBuyingData?)

    val assistedBuyingLiveData = MutableLiveData<AssistedBuyingData?>()
    var assistedBuyingContainer: FrameLayout? = null
    var assistedBuyingHolder: AssistedBuyingPillViewHolder? = null
    var assistedBuyingShown = false
    var assistedBuyingExpanded = false
    var animationStartTime: Long? = null
    val animationHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { assistedBuyingContainer = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        assistedBuyingLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 4))
        PageLoader.load("pro/plan_page", Page::class.java) { assistedBuyingLiveData.value = it?.assistedBuying }
    }

    override fun onDestroyView() {
        animationHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
