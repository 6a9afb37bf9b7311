package com.zomato.ui.lib.organisms.snippets.video.data

/** A video's state: its controls once it has played, and who hears its playing change. */
class VideoData(var controlData: VideoControlData? = null, var playingListener: ((Boolean) -> Unit)? = null)

/** A video's controls: whether it plays. */
class VideoControlData(private val playing: Boolean) {
    fun isPlaying() = playing
}
