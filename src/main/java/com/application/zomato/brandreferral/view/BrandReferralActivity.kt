package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.overlay.overlayType
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.column
import androidx.fragment.app.FragmentActivity
import com.application.zomato.brandreferral.repo.BrandReferralResponse

/** A brand referral's page: the title of its "page_content". */
class BrandReferralActivity : FragmentActivity() {
    var nitroOverlay: View? = null
    val overlayLD = MutableLiveData<NitroOverlayData?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this).apply { text = (intent.getSerializableExtra("page_content") as? BrandReferralResponse)?.title }
        nitroOverlay = NitroOverlay<NitroOverlayData>(this).apply { visibility = View.GONE }
        overlayLD.observe(this, SwitchingObserver(this, 0))
        setContentView(column(this, nitroOverlay!!, title))
        if (title.text.isNullOrEmpty()) PageApi.load("brand_referral", BrandReferralResponse::class.java) {
            overlayLD.value = NitroOverlayData().apply { overlayType = it.status.overlayType() }
            it.data?.let { page -> title.text = page.title }
        }
    }
}
