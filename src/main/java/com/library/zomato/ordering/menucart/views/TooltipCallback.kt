/*
 * Applies tooltip data, which may be null, to the fragment's tooltip view, which is looked up
 * again on each call.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data

internal class TooltipCallback(private val fragment: BaseCartFragment) : (TooltipSnippetType2Data?) -> Unit {
    override fun invoke(data: TooltipSnippetType2Data?) {
        fragment.setTooltipData(fragment.tooltipView(), data)
    }
}
