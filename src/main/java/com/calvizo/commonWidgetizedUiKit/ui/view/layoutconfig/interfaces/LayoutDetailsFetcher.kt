/*
 * Supplies layout details per item; both the list and each of its entries may be null.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails

fun interface LayoutDetailsFetcher {
    fun getLayoutDetailsList(): List<CwLayoutDetails?>?
}
