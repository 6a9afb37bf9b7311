// Stand-in for ExoPlayer's data request and its renamed resolver, which may change a request before it is opened.
package com.google.android.exoplayer2.upstream

import android.net.Uri

/** A request for [uri] with [httpRequestHeaders]. */
class DataSpec @JvmOverloads constructor(val uri: Uri, val httpRequestHeaders: Map<String, String> = emptyMap()) {
    /** The same request with [headers] added, replacing those of the same name. */
    fun c(headers: Map<String, String>) = DataSpec(uri, httpRequestHeaders + headers)
}

class w {
    interface b_2 {
        fun a(dataSpec: DataSpec): DataSpec

        fun c(uri: Uri): Uri
    }
}
