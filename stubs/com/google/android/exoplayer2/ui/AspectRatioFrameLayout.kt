// Stand-in for ExoPlayer's aspect ratio frame: its resize modes.
package com.google.android.exoplayer2.ui

object AspectRatioFrameLayout {
    const val RESIZE_MODE_FIT = 0
    const val RESIZE_MODE_ZOOM = 4
}
