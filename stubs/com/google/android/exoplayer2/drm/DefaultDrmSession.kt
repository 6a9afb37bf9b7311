// Stand-in for ExoPlayer's DefaultDrmSession: a(error) ends provisioning, opened (3) or failed (1).
package com.google.android.exoplayer2.drm

class DefaultDrmSession {
    var state = 2

    fun a(error: Exception?) {
        state = if (error == null) 3 else 1
    }
}
