/*
 * Cleans up nullable result lists. Null entries are dropped, a null list becomes empty, and a
 * video list becomes its distinct non-null titles.
 */
package com.library.zomato.ordering.searchv14.source.curators

import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object SearchResultCurator {
    @JvmStatic
    fun curateResults(results: List<UniversalRvData?>): List<UniversalRvData> = results.filterNotNull()

    /**
     * Given its own JVM name because both curate overloads erase to the same signature.
     */
    @JvmStatic
    @JvmName("curateSnippets")
    fun curate(snippets: List<UniversalRvData?>?): List<UniversalRvData> = curateResults(snippets.orEmpty())

    @JvmStatic
    fun curate(results: List<PlaylistData.Video>?): List<String> = results.orEmpty().mapNotNull { it.title }.distinct()
}
