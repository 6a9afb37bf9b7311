package com.library.zomato.ordering.searchv14.source.curators

import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData

object SearchResultCurator {
    /** The titles of [results] to list, each once, in order; untitled ones are left out. */
    @JvmStatic
    fun curate(results: List<PlaylistData.Video>?): List<String> = results.orEmpty().mapNotNull { it.title }.distinct()
}
