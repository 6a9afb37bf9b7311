// Stand-in for ExoPlayer's renamed playback info (i1: whether it plays when ready (l), its state (e) and error (f)) and media source list (h1, whose listener a hands a period's event to h).
package com.google.android.exoplayer2

import com.google.android.exoplayer2.source.w

class i1(@JvmField val l: Boolean, @JvmField val e: Int, @JvmField val f: PlaybackException?)

class h1(@JvmField val h: Listener) {
    fun interface Listener { fun h(windowIndex: Int?, mediaPeriodId: w.b?) }
    class a(@JvmField val `this$0`: h1)
}

/** A stream's format: its sample mime type ([l]) and width. */
class Format(@JvmField val l: String?, val width: Int)
