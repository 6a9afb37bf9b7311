/*
 * Sets playback two ways: directly on a view model's VideoView, or on VideoData by storing a new
 * VideoControlData and then calling its optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoControlData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoData

object VideoControlsHelper {
    object PlaybackHandler {
        @JvmStatic
        fun setPlaying(viewModel: BaseVideoViewModel, playing: Boolean) {
            if (playing) viewModel.player?.start() else viewModel.player?.pause()
        }
    }

    @JvmStatic
    fun setPlaying(videoData: VideoData, playing: Boolean) {
        // Stored before the listener runs, so the listener sees the new state.
        videoData.controlData = VideoControlData(playing)
        videoData.playingListener?.invoke(playing)
    }
}
