// Stand-in for ExoPlayer's renamed extractor and the factory that hands out extractors for a stream.
package com.google.android.exoplayer2.extractor

import android.net.Uri

/** Reads one container format. */
interface e_2

/** Gives the extractors to try on a stream, for any stream or for one [Uri] and its response headers. */
interface i_2 {
    fun a(): Array<e_2>

    fun d(uri: Uri, responseHeaders: Map<String, List<String>>): Array<e_2>
}
