package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.os.Bundle
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.overlay.overlayType
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.column

class FullScreenVideoPlayer2Activity : FragmentActivity() {
    class Page(val url: String?)

    lateinit var overlay: NitroOverlay<NitroOverlayData>
    val overlayLD = MutableLiveData<NitroOverlayData?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overlay = NitroOverlay(this)
        val video = VideoView(this)
        setContentView(column(this, overlay, video))
        overlayLD.observe(this, LiveDataDispatchObserver(this, 17))
        PageApi.load("video2/" + intent.getStringExtra("id"), Page::class.java) {
            overlayLD.value = NitroOverlayData().apply { overlayType = it.status.overlayType() }
            it.data?.url?.let(video::setVideoPath)
        }
    }
}
