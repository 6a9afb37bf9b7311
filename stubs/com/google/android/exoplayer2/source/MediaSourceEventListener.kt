// Stand-in for ExoPlayer's MediaSourceEventListener: its renamed load event (m) and the dispatcher holding the window index (a) and period (b) that events are for.
package com.google.android.exoplayer2.source

fun interface MediaSourceEventListener {
    fun m(windowIndex: Int, mediaPeriodId: w.b?, loadEventInfo: p, mediaLoadData: t)

    class EventDispatcher(@JvmField val a: Int, @JvmField val b: w.b?)
}
