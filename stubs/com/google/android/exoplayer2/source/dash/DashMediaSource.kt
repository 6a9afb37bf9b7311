// Stand-in for ExoPlayer's DASH source (f: loads its manifest again) and the renamed source types the analytics events carry (p, t).
package com.google.android.exoplayer2.source.dash

class DashMediaSource {
    var manifestLoads = 0
        private set

    fun f() {
        manifestLoads++
    }
}
