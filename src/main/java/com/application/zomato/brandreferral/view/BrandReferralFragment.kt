package com.application.zomato.brandreferral.view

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
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        responseLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 1))
        overlayLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 2))
        overlayLiveData.value = NitroOverlayData().apply { overlayType = 2 }
        PageApi.fetch("brand_referral", BrandReferralResponse::class.java) {
            content.text = it?.title
            overlayLiveData.value = NitroOverlayData().apply { overlayType = if (it == null) 1 else 0 }
        }
    }

    fun showContent(show: Boolean) {
        content.visibility = if (show) View.VISIBLE else View.GONE
    }
}
