package com.library.zomato.ordering.searchv14.source.curators

import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object SearchResultCurator {
    /** The list rows of [results]: a result of a kind the app doesn't show (read as null) is left out. */
    @JvmStatic
    fun curateResults(results: List<UniversalRvData?>): List<UniversalRvData> = results.filterNotNull()

    /** The list rows of [snippets], as [curateResults] gives them. */
    @JvmStatic
    @JvmName("curateSnippets")
    fun curate(snippets: List<UniversalRvData?>?): List<UniversalRvData> = curateResults(snippets.orEmpty())

    /** The titles of [results] to list, each once, in order; untitled ones are left out. */
    @JvmStatic
    fun curate(results: List<PlaylistData.Video>?): List<String> = results.orEmpty().mapNotNull { it.title }.distinct()
}
