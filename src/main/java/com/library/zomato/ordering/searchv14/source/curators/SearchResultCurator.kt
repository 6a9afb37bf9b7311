package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object SearchResultCurator {
    @JvmStatic
    fun curateResults(results: List<UniversalRvData?>): List<UniversalRvData> = results.filterNotNull()
}
