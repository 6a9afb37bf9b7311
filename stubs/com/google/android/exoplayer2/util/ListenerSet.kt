// Stand-in for ExoPlayer's ListenerSet: the event it runs for each of its listeners.
package com.google.android.exoplayer2.util

class ListenerSet {
    fun interface Event<T> { fun invoke(listener: T) }
}
