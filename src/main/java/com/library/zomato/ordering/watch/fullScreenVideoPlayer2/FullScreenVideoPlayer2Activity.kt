/*
 * Shows a full-screen overlay, then loads the item named by the "id" extra and turns the load
 * status into overlay data, which LiveDataDispatchObserver passes on. The overlay is created and
 * set as content before the observer and the load start.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.overlay.overlayType
import com.zomato.ui.android.overlay.NitroOverlay

class FullScreenVideoPlayer2Activity : FragmentActivity() {
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    val overlayLD = MutableLiveData<NitroOverlayData?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overlay = NitroOverlay(this)
        setContentView(overlay)
        overlayLD.observe(this, LiveDataDispatchObserver(this, 17))
        // The path is "video2/" plus the id, so "7" gives "video2/7" and a missing extra gives
        // "video2/null".
        PageApi.load("video2/" + intent.getStringExtra("id"), Any::class.java) {
            overlayLD.value = NitroOverlayData().apply { overlayType = it.status.overlayType() }
        }
    }
}
