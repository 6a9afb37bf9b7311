// Stand-in for ExoPlayer's track selection parameters.
package com.google.android.exoplayer2.trackselection

import android.os.Bundle
import com.google.android.exoplayer2.g_2

class TrackSelectionParameters(builder: Builder) : g_2 {
    val maxVideoWidth = builder.maxVideoWidth
    val maxVideoHeight = builder.maxVideoHeight

    /** No limit unless the bundle holds one. */
    class Builder(bundle: Bundle) {
        val maxVideoWidth = bundle.getInt("max_video_width", Int.MAX_VALUE)
        val maxVideoHeight = bundle.getInt("max_video_height", Int.MAX_VALUE)
    }
}
