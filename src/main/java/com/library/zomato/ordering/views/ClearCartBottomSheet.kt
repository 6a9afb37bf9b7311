/*
 * A dialog fragment made of one button labelled with the bottom button's text, whose clicks go
 * through ViewClickRouter. Dismissals log "clear_cart_dismissed" unless shouldTrackDismiss has
 * been cleared. trackButtonClick logs taps separately.
 */
package com.library.zomato.ordering.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.application.zomato.activities.ViewClickRouter
import com.library.zomato.jumbo2.Jumbo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ClearCartBottomSheet(val data: ClearCartData?, val interaction: Interaction?) : DialogFragment() {
    /**
     * Checked in onDismiss. Set it to false before dismissing to skip the dismissal event.
     */
    var shouldTrackDismiss = true

    interface Interaction {
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    class ClearCartData(val bottomButton: ButtonData?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            text = data?.bottomButton?.text
            setOnClickListener(ViewClickRouter(this@ClearCartBottomSheet, 11))
        }

    fun trackButtonClick(buttonId: String) = Jumbo.logEvent("clear_cart_button_tap", null, buttonId)

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so the fragment's own dismiss handling finishes before the event is
        // logged.
        super.onDismiss(dialog)
        if (shouldTrackDismiss) Jumbo.logEvent("clear_cart_dismissed", null, "")
    }
}
