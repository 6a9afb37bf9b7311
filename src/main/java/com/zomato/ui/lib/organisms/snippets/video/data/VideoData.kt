/*
 * A mutable holder for a read-only playing flag and an optional Boolean callback.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

class VideoData(var controlData: VideoControlData? = null, var playingListener: ((Boolean) -> Unit)? = null)

class VideoControlData(private val playing: Boolean) {
    fun isPlaying() = playing
}
