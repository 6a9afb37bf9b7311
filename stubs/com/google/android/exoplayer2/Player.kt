// Stand-in for ExoPlayer's Player, whose listener is renamed b_2.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.text.a_2

interface Player {
    interface b_2 {
        /**
         * Abstract here; every ExoPlayer listener method has an empty default.
         */
        fun onCues(cues: a_2)
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
        fun onPlayerError(error: PlaybackException?) {}
    }
}
