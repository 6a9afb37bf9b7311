package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.data.VideoControlData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoData

/** Plays and pauses videos. */
object VideoControlsHelper {
    @JvmStatic
    fun setPlaying(videoData: VideoData, playing: Boolean) {
        videoData.controlData = VideoControlData(playing)
        videoData.playingListener?.invoke(playing)
    }
}
