/*
 * Dialog asking whether to quit the NPS review: a title and one quit button, whose click goes to
 * ActionClickListener with kind 2.
 */
package com.application.zomato.npsreview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class QuitDialog : DialogFragment() {
    /**
     * Implemented by NpsReviewActivity, which dismisses the dialog and then finishes itself.
     */
    interface Listener {
        fun onDialogDismissed(dialog: QuitDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context,
        ZTextView(inflater.context).apply { setText(R.string.nps_quit_title) }, button(inflater.context, getString(R.string.nps_quit), ActionClickListener(this, 2)))
}
