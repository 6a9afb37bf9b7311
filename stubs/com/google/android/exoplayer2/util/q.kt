// Stand-in for ExoPlayer's renamed log: g warns that the display's refresh rate is unknown.
package com.google.android.exoplayer2.util

import android.util.Log

object q {
    @JvmStatic
    fun g() {
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
    }
}
