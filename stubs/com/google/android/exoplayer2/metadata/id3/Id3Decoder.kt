// Stand-in for ExoPlayer's ID3 decoder: its renamed predicate choosing which frames to decode.
package com.google.android.exoplayer2.metadata.id3

class Id3Decoder {
    interface a_2 {
        fun b(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }
}
