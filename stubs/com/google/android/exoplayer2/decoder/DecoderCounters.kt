// Stand-in for ExoPlayer's decoder counters: the buffers a decoder rendered.
package com.google.android.exoplayer2.decoder

class DecoderCounters(@JvmField var renderedOutputBufferCount: Int = 0)
