/*
 * Plain holders for a show page's response. Every field defaults to null, so any part the response
 * leaves out reads as null instead of failing construction.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A show's page: its sheet of tabs, each with its seasons (one of them shown) or its own snippets. */
class TvShowDetailPageData(val bottomSheetData: BottomSheetData? = null, val bannerImage: ZImageData? = null, val playable: Boolean? = null, val subtitle: TextData? = null) {
    class BottomSheetData(val tabs: List<Tab>? = null)

    /**
     * seasons, snippets and the rows inside snippets are all nullable.
     */
    class Tab(val title: String? = null, val seasons: List<Season>? = null, val activeSeasonIndex: Int? = null, val snippets: List<UniversalRvData?>? = null)

    class Season(val title: TextData? = null, val snippets: List<UniversalRvData?>? = null)
}
