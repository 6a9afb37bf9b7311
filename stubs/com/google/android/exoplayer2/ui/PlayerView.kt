// Stand-in for ExoPlayer's player view: a frame whose video fits it as its resize mode says.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.widget.FrameLayout

class PlayerView(context: Context) : FrameLayout(context) {
    /**
     * Starts at zoom here, while the library's view defaults to fit.
     */
    var currentResizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        private set

    fun setResizeMode(resizeMode: Int) {
        currentResizeMode = resizeMode
    }
}
