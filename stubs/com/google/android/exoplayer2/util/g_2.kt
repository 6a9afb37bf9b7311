// Stand-in for ExoPlayer's renamed consumer (g_2) and bundle list helper (c_2).
package com.google.android.exoplayer2.util

import android.os.Bundle
import com.google.common.collect.ImmutableList

interface g_2<T> {
    fun accept(t: T)
}

object c_2 {
    @JvmStatic
    fun <T : com.google.android.exoplayer2.g_2> a(creator: com.google.android.exoplayer2.g_2.a_2<T>, bundles: List<Bundle>): ImmutableList<T> =
        ImmutableList.copyOf(bundles.map { creator.g(it) })
}
