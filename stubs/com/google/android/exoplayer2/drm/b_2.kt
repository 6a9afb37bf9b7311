// Stand-in for ExoPlayer's renamed DRM session holder: a reference that its owner releases.
package com.google.android.exoplayer2.drm

interface b_2 {
    interface b_3 {
        fun release()
    }
}
