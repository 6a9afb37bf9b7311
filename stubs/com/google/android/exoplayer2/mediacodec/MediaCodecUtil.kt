// Stand-in for ExoPlayer's MediaCodecUtil (its score provider renamed f_2, the alternative mime type of a format b) and codec info (j_2: its mime type b, whether it plays a format c).
package com.google.android.exoplayer2.mediacodec

import com.google.android.exoplayer2.Format

object MediaCodecUtil {
    fun interface f_2<T> { fun c(o: T): Int }

    /** A Dolby Vision stream also plays as HEVC; other formats have no alternative. */
    @JvmStatic fun b(format: Format): String? = if (format.l == "video/dolby-vision") "video/hevc" else null
}

/** A codec for [b] that plays streams up to [maxWidth] wide. */
class j_2(@JvmField val b: String, private val maxWidth: Int) {
    fun c(format: Format, checkSize: Boolean) = !checkSize || format.width <= maxWidth
}
