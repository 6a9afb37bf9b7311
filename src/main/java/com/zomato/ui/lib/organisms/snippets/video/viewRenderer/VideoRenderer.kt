/*
 * Adds a playing check to the controls view model; it reads false when no player is attached.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.widget.VideoView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** A rendered video's controls, which tell whether the video plays. */
class VideoRenderer(autoHideControls: Boolean, player: VideoView?) : VideoAllControlsType1VM(autoHideControls, player) {
    fun isPlaying() = player?.isPlaying == true
}
