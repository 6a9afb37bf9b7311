package com.application.zomato.brandreferral.view

import android.widget.LinearLayout
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.brandreferral.repo.BrandReferralBottomContainerButtonData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.button.ButtonData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A brand's referral from the API, behind an overlay while it loads or failed; collecting it opens the API's referral page. */
class BrandReferralFragment : Fragment() {
    val responseLiveData = MutableLiveData<BrandReferralResponse?>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    var nitroOverlay: View? = null
    private lateinit var content: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context,
        TextView(inflater.context).also { content = it }, NitroOverlay<NitroOverlayData>(inflater.context).also { nitroOverlay = it },
        button(inflater.context, getString(R.string.brand_referral_collect)) {
            PageApi.fetch("brand_referral/collect", BrandReferralResponse::class.java) { page -> page?.let { responseLiveData.value = it } }
        }, LinearLayout(inflater.context).also { bottomContainer = it })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        responseLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 1))
        overlayLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 2))
        bottomButtonsLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 1))
        messageLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 1))
        overlayLiveData.value = NitroOverlayData().apply { overlayType = 2 }
        PageApi.fetch("brand_referral", BrandReferralResponse::class.java) {
            content.text = it?.title
            bottomButtonsLiveData.value = it?.bottomContainer
            overlayLiveData.value = NitroOverlayData().apply { overlayType = if (it == null) 1 else 0 }
        }
    }

    class CouponAnswer(val message: String? = null)

    var bottomContainer: LinearLayout? = null
    val bottomButtonsLiveData = MutableLiveData<BrandReferralBottomContainerButtonData?>()
    val messageLiveData = MutableLiveData<String?>()

    fun createButtonView(data: ButtonData, index: Int, marginVertical: Int, marginHorizontal: Int): View = button(requireContext(), data.text) { view ->
        val action = data.clickAction
        if (action?.actionType != "collect_coupon") return@button ActionItemResolver.resolve(action, requireContext())
        val progress = (view.parent as ViewGroup).getChildAt(1).apply { visibility = View.VISIBLE }
        PageApi.fetch(action.actionData.toString(), CouponAnswer::class.java) {
            progress.visibility = View.GONE
            messageLiveData.value = it?.message
        }
    }.apply { layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { if (index > 0) setMargins(marginHorizontal, marginVertical, 0, 0) } }

    fun showContent(show: Boolean) {
        content.visibility = if (show) View.VISIBLE else View.GONE
    }
}
