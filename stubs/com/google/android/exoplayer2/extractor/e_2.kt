// Stand-in for ExoPlayer's renamed extractor and extractor factory.
package com.google.android.exoplayer2.extractor

import android.net.Uri

/**
 * Declares nothing; ExoPlayer's Extractor has sniff, init, read, seek and release.
 */
interface e_2

interface i_2 {
    fun a(): Array<e_2>

    fun d(uri: Uri, responseHeaders: Map<String, List<String>>): Array<e_2>
}
