package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.exoplayer2.z0
import com.zomato.ui.atomiclib.data.interfaces.TooltipCallback

/** Shows a tooltip by an anchor for a while; [callback] hears when it hides. */
class NitroTooltipHelper {
    var tooltip: Tooltip? = null
        private set

    fun show(anchor: View, text: CharSequence, callback: TooltipCallback?, durationMs: Long) {
        tooltip = Tooltip(anchor, text).also { it.show() }
        anchor.postDelayed(z0(anchor.context, 5, callback, this), durationMs)
    }

    /** A text shown in a popup below [anchor]. */
    class Tooltip(private val anchor: View, text: CharSequence) {
        val popup = PopupWindow(TextView(anchor.context).apply { this.text = text }, -2, -2)

        fun show() = popup.showAsDropDown(anchor)

        fun hide() = popup.dismiss()
    }
}
