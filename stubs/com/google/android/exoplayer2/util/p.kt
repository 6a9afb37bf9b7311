// Stand-in for ExoPlayer's renamed listener set.
package com.google.android.exoplayer2.util

class p {
    interface a_2<T> {
        fun invoke(listener: T)
    }
}
