// Stand-in for ExoPlayer's SmoothStreaming source: c loads its manifest again.
package com.google.android.exoplayer2.source.smoothstreaming

class SsMediaSource {
    var manifestLoads = 0
        private set

    fun c() { manifestLoads++ }
}
