// Stand-in for ExoPlayer's DefaultDrmSession: a(error) ends its provisioning, opening it (state 3) or failing it (state 1) with the error.
package com.google.android.exoplayer2.drm

class DefaultDrmSession {
    var state = 2
    var error: Exception? = null

    fun a(error: Exception?) {
        this.error = error
        state = if (error == null) 3 else 1
    }
}
