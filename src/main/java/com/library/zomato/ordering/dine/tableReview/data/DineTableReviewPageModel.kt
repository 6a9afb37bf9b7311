/*
 * Describes one update for the table review page. Each update flag says whether its paired data
 * should be applied, so a model can change the overlay alone and leave the tabs and action strip
 * as they are. The row payloads map a tab id to that tab's rows.
 */
package com.library.zomato.ordering.dine.tableReview.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A tab of the table's review: its [id], [title] and rows. */
class DineTableReviewTabData(val id: String = "", val title: String? = null, val rows: List<UniversalRvData?>? = null)

/** What changed on the table review page; tab rows are applied once. */
class DineTableReviewPageModel(
    val updateNitroOverlay: Boolean = false,
    val nitroOverlayData: NitroOverlayData = NitroOverlayData(),
    val updateTabDataList: Boolean = false,
    val tabDataList: List<DineTableReviewTabData> = emptyList(),
    tabRvPayloads: Map<String, List<UniversalRvData>> = emptyMap(),
    val updateActionStrip: Boolean = false,
    val actionStripData: ButtonData? = null
) {
    var tabRvPayloads = tabRvPayloads
        private set

    /**
     * Clearing after use means a model delivered again, for example to a new observer, does not
     * apply its rows a second time.
     */
    fun tabRvPayloadsConsumed() {
        tabRvPayloads = emptyMap()
    }
}
