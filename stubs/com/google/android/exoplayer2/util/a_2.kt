// Stand-in for ExoPlayer's renamed assertions.
package com.google.android.exoplayer2.util

object a_2 {
    @JvmStatic
    fun b(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
