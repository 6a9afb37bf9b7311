/*
 * Shows one popup at a time below an anchor: a vertical message with a button that dismisses it.
 */
package com.zomato.ui.lib.utils

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class TooltipHelper {
    var popupWindow: PopupWindow? = null
        private set

    fun show(activity: Activity, anchor: View, message: String, buttonText: String, dismissOnOutsideTouch: Boolean, yOffset: Int) {
        // An earlier popup is dismissed first, so only the latest stays on screen.
        popupWindow?.dismiss()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(activity).apply { text = message })
        }
        val popup = PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Added after the popup exists because the button's click handler dismisses that popup.
        content.addView(Button(activity).apply { text = buttonText; setOnClickListener { popup.dismiss() } })
        popup.isOutsideTouchable = dismissOnOutsideTouch
        // yOffset moves the popup down from the anchor's bottom edge; there is no x shift.
        popup.showAsDropDown(anchor, 0, yOffset)
        popupWindow = popup
    }
}
