/*
 * Tracks whether controls show and reports each change to one listener as alpha 1 or 0. A tap
 * flips the state, hideControls forces it off, and refreshControls resends alpha 1 only while
 * shown, so a newly set listener can catch up.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.widget.VideoView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsHelper

open class VideoAllControlsType1VM(val autoHideControls: Boolean, player: VideoView? = null) : BaseVideoViewModel(player) {
    var showControls = false
        private set
    private var controlsListener: ControlsListener? = null

    interface ControlsListener {
        fun onAlphaChanged(alpha: Float)
    }

    fun setShowControls(show: Boolean) {
        showControls = show
    }

    fun setControlsListener(listener: ControlsListener?) {
        controlsListener = listener
    }

    fun getControlsListener() = controlsListener

    fun refreshControls() {
        if (showControls) controlsListener?.onAlphaChanged(1f)
    }

    fun hideControls() {
        showControls = false
        controlsListener?.onAlphaChanged(0f)
    }

    fun handleTap() {
        showControls = !showControls
        controlsListener?.onAlphaChanged(if (showControls) 1f else 0f)
    }

    /**
     * With no player, isPlaying reads as not true, so start is asked for and nothing happens.
     */
    fun handlePlayerTap() = VideoControlsHelper.PlaybackHandler.setPlaying(this, player?.isPlaying != true)
}
