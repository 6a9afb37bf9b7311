/*
 * Makes a view in the layout visible and posts a y2 task, built from this holder and 10, to run
 * after the given delay.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import androidx.camera.camera2.internal.y2

/** A tooltip shown in its screen's layout ([tooltipView]), which hides again after [durationMs]. */
class TooltipHolder(val tooltipView: View) {
    fun show(durationMs: Long) {
        tooltipView.visibility = View.VISIBLE
        tooltipView.postDelayed(y2(this, 10), durationMs)
    }
}
