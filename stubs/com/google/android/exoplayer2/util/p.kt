// Stand-in for ExoPlayer's renamed listener set: its event (a_2) is run once for each listener.
package com.google.android.exoplayer2.util

class p {
    interface a_2<T> {
        fun invoke(listener: T)
    }
}
