// Stand-in for ExoPlayer's bandwidth statistic and its renamed sample eviction function type.
package com.google.android.exoplayer2.upstream.experimental

class SlidingWeightedAverageBandwidthStatistic {
    interface a_2
}
