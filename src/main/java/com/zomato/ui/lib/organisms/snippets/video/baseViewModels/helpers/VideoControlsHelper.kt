package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoControlData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoData

object VideoControlsHelper {
    object PlaybackHandler {
        /** Plays or pauses the video of [viewModel]. */
        @JvmStatic
        fun setPlaying(viewModel: BaseVideoViewModel, playing: Boolean) {
            if (playing) viewModel.player?.start() else viewModel.player?.pause()
        }
    }

    /** Plays or pauses the video of [videoData] and tells its listener. */
    @JvmStatic
    fun setPlaying(videoData: VideoData, playing: Boolean) {
        videoData.controlData = VideoControlData(playing)
        videoData.playingListener?.invoke(playing)
    }
}
