// Stand-in for ExoPlayer's renamed audio event dispatcher (n.a): it hands an audio event's message to its listener (b, h0).
package com.google.android.exoplayer2.audio

class n {
    fun interface Listener { fun h0(message: String?) }
    class a(@JvmField val b: Listener)
}
