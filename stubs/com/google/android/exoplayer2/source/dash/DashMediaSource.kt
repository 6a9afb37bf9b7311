// Stand-in for ExoPlayer's DASH source and renamed source types (p, t).
package com.google.android.exoplayer2.source.dash

class DashMediaSource {
    var manifestLoads = 0
        private set

    fun f() {
        manifestLoads++
    }
}
