// Stand-in for ExoPlayer's renamed RTSP client: a sends its keep-alive request.
package com.google.android.exoplayer2.source.rtsp

class k_2 {
    var keepAlivesSent = 0
        private set

    companion object {
        @JvmStatic fun a(client: k_2) { client.keepAlivesSent++ }
    }
}
