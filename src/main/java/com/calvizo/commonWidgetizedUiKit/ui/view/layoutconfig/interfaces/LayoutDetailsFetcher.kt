package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails

/** Gives the layout details of a list's items, by position. */
fun interface LayoutDetailsFetcher {
    fun getLayoutDetailsList(): List<CwLayoutDetails?>?
}
