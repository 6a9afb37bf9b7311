package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageLoader
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.column

/** The brand referral page from the API, behind an overlay while it loads or when it fails. */
class BrandReferralFragment : Fragment() {
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    var nitroOverlay: View? = null
    private lateinit var content: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column(inflater.context, TextView(inflater.context).also { content = it }, NitroOverlay<NitroOverlayData>(inflater.context).also { nitroOverlay = it })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        overlayLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 2))
        overlayLiveData.value = NitroOverlayData().apply { overlayType = 1 }
        PageLoader.load("brand_referral", PageLoader.TitledPage::class.java) {
            content.text = it?.title
            overlayLiveData.value = NitroOverlayData().apply { overlayType = if (it == null) 2 else 0 }
        }
    }

    fun showContent(show: Boolean) {
        content.visibility = if (show) View.VISIBLE else View.GONE
    }
}
