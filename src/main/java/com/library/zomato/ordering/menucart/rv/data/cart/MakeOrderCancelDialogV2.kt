/*
 * Builds its view in code: a horizontal progress bar above a cancel button that dismisses the
 * dialog. The animation is created in onCreateView but started through a task posted on the bar.
 * startProgressAnimation is a static entry point that starts a given animation on a dialog's bar.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.camera.camera2.internal.x2
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.lib.utils.ProgressBarAnimation

/** Shown once an order is made: its bar runs down the [CANCEL_WINDOW_MS] in which the order can still be cancelled. */
class MakeOrderCancelDialogV2 : DialogFragment() {
    lateinit var progressBar: ProgressBar
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        progressBar = ProgressBar(inflater.context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        // Runs the bar from 100 down to 0 over 10 000 ms; halfway, at 5 s, it shows 50.
        val anim = ProgressBarAnimation(progressBar, 100f, 0f).apply { duration = CANCEL_WINDOW_MS }
        progressBar.post(x2(6, this, anim))
        return column(inflater.context, progressBar, button(inflater.context, getString(android.R.string.cancel)) { dismiss() })
    }

    companion object {
        const val CANCEL_WINDOW_MS = 10_000L

        @JvmStatic
        fun startProgressAnimation(dialog: MakeOrderCancelDialogV2, animation: ProgressBarAnimation?) {
            // A null animation does nothing. progressBar must already be set by onCreateView, or
            // reading the lateinit field throws.
            animation?.let(dialog.progressBar::startAnimation)
        }
    }
}
