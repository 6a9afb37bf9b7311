/*
 * Declares how a tooltip is shown from TooltipActionData, an id and a nullable view.
 */
package com.zomato.ui.lib.data

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

interface TooltipShowable {
    fun showTooltip(tooltipData: TooltipActionData, tooltipViewId: Int, view: View?)
}
