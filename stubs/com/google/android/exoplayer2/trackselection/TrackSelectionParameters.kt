// Stand-in for ExoPlayer's track selection parameters.
package com.google.android.exoplayer2.trackselection

import android.os.Bundle
import com.google.android.exoplayer2.g_2

class TrackSelectionParameters(builder: Builder) : g_2 {
    val maxVideoHeight = builder.maxVideoHeight

    /** No limit unless the bundle holds one. */
    class Builder(bundle: Bundle) {
        /**
         * Reads only this limit, while the library reads every setting.
         */
        val maxVideoHeight = bundle.getInt("max_video_height", Int.MAX_VALUE)
    }
}
