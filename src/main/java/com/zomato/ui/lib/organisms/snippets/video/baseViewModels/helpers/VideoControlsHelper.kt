package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoViewModel

object VideoControlsHelper {
    object PlaybackHandler {
        /** Plays or pauses the video of [viewModel]. */
        @JvmStatic
        fun setPlaying(viewModel: BaseVideoViewModel, playing: Boolean) {
            if (playing) viewModel.player?.start() else viewModel.player?.pause()
        }
    }
}
