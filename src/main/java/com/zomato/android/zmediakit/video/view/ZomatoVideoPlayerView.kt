/*
 * Wraps a VideoView in a VideoRenderer and adds a Lottie loading animation over it. play starts
 * the renderer's player when it has one, turns the controls on and refreshes them, and then queues
 * two pieces of later work on this view: one for the next UI pass and one after CONTROLS_MS.
 */
package com.zomato.android.zmediakit.video.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.camera.camera2.internal.n
import androidx.camera.camera2.internal.y2
import com.airbnb.lottie.LottieAnimationView
import com.zomato.android.zcommons.utils.LottieUtils
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoRenderer

/** The media kit's video player: its loader shows until the video plays, and its controls hide [CONTROLS_MS] after they show. */
class ZomatoVideoPlayerView(context: Context) : FrameLayout(context) {
    val viewModel = VideoRenderer(true, VideoView(context).also(::addView))
    val loaderView: LottieAnimationView? = LottieAnimationView(context).apply { setAnimation(LottieUtils.getLoadingAnimation()) }.also(::addView)

    fun play() {
        viewModel.player?.start()
        post(n(this, 14))
        viewModel.setShowControls(true)
        viewModel.refreshControls()
        postDelayed(y2(viewModel, 20), CONTROLS_MS)
    }

    companion object {
        const val CONTROLS_MS = 3000L
    }
}
