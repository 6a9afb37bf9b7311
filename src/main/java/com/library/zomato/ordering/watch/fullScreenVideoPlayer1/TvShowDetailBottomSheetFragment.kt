/*
 * A dialog fragment built from the inflater's context, with no layout file. It shows a
 * video-options label and a close button whose clicks go to ViewClickDispatcher with this fragment
 * and 19.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class TvShowDetailBottomSheetFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column(inflater.context, TextView(inflater.context).apply { setText(R.string.video_options) }, button(inflater.context, getString(R.string.close_button), ViewClickDispatcher(this, 19)))
}
