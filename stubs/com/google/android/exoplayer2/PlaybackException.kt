// Stand-in for ExoPlayer's playback error with its code.
package com.google.android.exoplayer2

class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause)
