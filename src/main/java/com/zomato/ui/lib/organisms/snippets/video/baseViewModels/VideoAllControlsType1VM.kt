package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import android.widget.VideoView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsHelper

/** A video with all its controls: a tap on the video shows or hides [controls]; a tap on the player plays or pauses it. */
class VideoAllControlsType1VM(player: VideoView?, private val controls: View) : BaseVideoViewModel(player) {
    fun handleTap() {
        controls.visibility = if (controls.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun handlePlayerTap() = VideoControlsHelper.PlaybackHandler.setPlaying(this, player?.isPlaying != true)
}
