// Stand-in for ExoPlayer's renamed player internals: the analytics side that keeps the queue of media periods, and Guava's builder call under its renamed name.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.source.w
import com.google.common.collect.ImmutableList

class a1 {
    @JvmField
    val c = PeriodQueue()

    /** The media periods queued for playback. */
    class PeriodQueue {
        var queue: List<w.b_2> = emptyList()
            private set

        fun n6(queue: List<w.b_2>, readingPeriod: w.b_2?) {
            this.queue = queue
        }
    }
}

/** Builds the list (Guava's build(), as the player's code names it). */
fun <E : Any> ImmutableList.Builder<E>.g(): ImmutableList<E> = build()
