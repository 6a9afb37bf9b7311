/*
 * Builds a popup tooltip under an anchor view and schedules a later task on that anchor. show
 * displays the tooltip now and posts a z0 task after the duration. showAfter only builds the
 * tooltip and posts an o task after the delay.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.camera.video.o
import com.google.android.exoplayer2.z0
import com.zomato.ui.atomiclib.data.interfaces.TooltipCallback
import com.zomato.ui.atomiclib.data.interfaces.TooltipListener

class NitroTooltipHelper {
    /**
     * Replaced on every show or showAfter call, so only the latest tooltip can be reached.
     */
    var tooltip: Tooltip? = null
        private set

    fun show(anchor: View, text: CharSequence, callback: TooltipCallback?, durationMs: Long) {
        tooltip = Tooltip(anchor, text).also { it.show() }
        anchor.postDelayed(z0(anchor.context, 5, callback, this), durationMs)
    }

    fun showAfter(anchor: View, text: CharSequence, listener: TooltipListener?, delayMs: Long) {
        tooltip = Tooltip(anchor, text)
        anchor.postDelayed(o(anchor.context, 1, listener, this), delayMs)
    }

    class Tooltip(private val anchor: View, text: CharSequence) {
        /**
         * Both directions use wrap-content size (-2).
         */
        val popup = PopupWindow(TextView(anchor.context).apply { this.text = text }, -2, -2)

        fun show() = popup.showAsDropDown(anchor)

        fun hide() = popup.dismiss()
    }
}
