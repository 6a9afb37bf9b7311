// Stand-in for ExoPlayer's renamed video event dispatcher (m.a): it hands the decoder counters of a disabled renderer to its listener (b, z2).
package com.google.android.exoplayer2.video

import com.google.android.exoplayer2.decoder.DecoderCounters

class m {
    fun interface Listener { fun z2(counters: DecoderCounters) }
    class a(@JvmField val b: Listener)
}
