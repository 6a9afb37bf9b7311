// Stand-in for ExoPlayer's data request and its renamed resolver.
package com.google.android.exoplayer2.upstream

import android.net.Uri

class DataSpec @JvmOverloads constructor(val uri: Uri, val httpRequestHeaders: Map<String, String> = emptyMap()) {
    fun c(headers: Map<String, String>) = DataSpec(uri, httpRequestHeaders + headers)
}

class w {
    interface b_2 {
        fun a(dataSpec: DataSpec): DataSpec

        fun c(uri: Uri): Uri
    }
}
