// Stand-in for ExoPlayer's renamed player internals: the media period queue.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.source.w
import com.google.common.collect.ImmutableList

class a1 {
    @JvmField
    val c = PeriodQueue()

    class PeriodQueue {
        var queue: List<w.b_2> = emptyList()
            private set

        fun n6(queue: List<w.b_2>, readingPeriod: w.b_2?) {
            this.queue = queue
        }
    }
}

fun <E : Any> ImmutableList.Builder<E>.g(): ImmutableList<E> = build()
