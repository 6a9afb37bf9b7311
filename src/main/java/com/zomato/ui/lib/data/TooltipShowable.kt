package com.zomato.ui.lib.data

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

/** Shows a tooltip anchored to the view with [tooltipViewId] (or to [view]). */
interface TooltipShowable {
    fun showTooltip(tooltipData: TooltipActionData, tooltipViewId: Int, view: View?)
}
