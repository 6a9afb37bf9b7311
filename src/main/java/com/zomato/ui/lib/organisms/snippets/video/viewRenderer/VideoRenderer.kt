package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** A playing video's controls, which it can hide at once; it tells whether the video plays. */
class VideoRenderer(autoHideControls: Boolean) : VideoAllControlsType1VM(autoHideControls) {
    var playing = false

    fun isPlaying() = playing

    fun hideControls() {
        setShowControls(false)
        getControlsListener()?.onAlphaChanged(0f)
    }
}
