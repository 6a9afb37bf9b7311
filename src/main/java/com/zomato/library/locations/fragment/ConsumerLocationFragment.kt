/*
 * Shows a dialog whose entire content is one button, with its click handled by a ViewClickRouter
 * built from this fragment.
 */
package com.zomato.library.locations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter

class ConsumerLocationFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            setText(R.string.location_bookmarks)
            setOnClickListener(ViewClickRouter(this@ConsumerLocationFragment, 20))
        }

    /**
     * Lets other code close the dialog through dismiss.
     */
    fun dismissFragment() = dismiss()
}
