package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object SearchResultCurator {
    /** The list rows of [results]: a result of a kind the app doesn't show (read as null) is left out. */
    @JvmStatic
    fun curateResults(results: List<UniversalRvData?>): List<UniversalRvData> = results.filterNotNull()

    /** The list rows of [snippets], as [curateResults] gives them. */
    @JvmStatic
    @JvmName("curateSnippets")
    fun curate(snippets: List<UniversalRvData?>?): List<UniversalRvData> = curateResults(snippets.orEmpty())
}
