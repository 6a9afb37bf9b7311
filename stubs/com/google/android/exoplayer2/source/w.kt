// Stand-in for ExoPlayer's renamed media source: the id of one of its media periods.
package com.google.android.exoplayer2.source

class w {
    data class b_2(val periodUid: Any)
    data class b(val periodUid: Any)
}
