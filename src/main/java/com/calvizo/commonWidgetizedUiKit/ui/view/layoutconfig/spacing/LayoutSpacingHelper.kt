/*
 * Answers spacing questions for each list position by fetching that position's layout details from
 * the fetcher, running them through d_2.k and reading offset, top or bottom from the result. The
 * get methods return that value or null. Each has method is true only when the same value is
 * non-null, so a position with no details counts as having no spacing.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.spacing

import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsFetcher
import com.google.android.play.core.appupdate.d_2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class LayoutSpacingHelper(
    adapter: UniversalAdapter,
    val layoutDetailsFetcher: LayoutDetailsFetcher
) : SpacingHelper() {

    override fun getOffset(position: Int): Int? = d_2.k(getLayoutDetails(position))?.offset

    override fun getBottom(position: Int): Int? = d_2.k(getLayoutDetails(position))?.bottom

    override fun getTop(position: Int): Int? = d_2.k(getLayoutDetails(position))?.top

    override fun hasBottom(position: Int): Boolean {
        return d_2.k(getLayoutDetails(position))?.bottom != null
    }

    override fun hasOffset(position: Int): Boolean {
        return d_2.k(getLayoutDetails(position))?.offset != null
    }

    override fun hasTop(position: Int): Boolean {
        return d_2.k(getLayoutDetails(position))?.top != null
    }

    /**
     * A null list, or a position past its end, gives null.
     */
    fun getLayoutDetails(position: Int): CwLayoutDetails? {
        return layoutDetailsFetcher.getLayoutDetailsList()?.getOrNull(position)
    }
}
