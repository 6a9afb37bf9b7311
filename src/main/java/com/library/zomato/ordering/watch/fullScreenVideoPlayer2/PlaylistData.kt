/*
 * Plain holder with no logic; any field left out stays null.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

/** A playlist's videos as the API sends them. */
class PlaylistData(val results: List<Video>? = null) {
    class Video(val title: String? = null)
}
