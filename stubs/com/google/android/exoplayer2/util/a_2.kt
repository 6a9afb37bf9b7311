// Stand-in for ExoPlayer's renamed assertions.
package com.google.android.exoplayer2.util

object a_2 {
    /** Throws IllegalArgumentException unless [expression] holds. */
    @JvmStatic
    fun b(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
