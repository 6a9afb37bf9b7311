/*
 * Dialog whose whole view is a RecyclerView of text rows built from the items argument.
 * onCreateView splits that string on commas and wraps each piece as TextData. onViewCreated then
 * posts a runnable to the view, so it runs on a later turn of the main thread, after the view has
 * been attached.
 */
package com.zomato.android.zcommons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.DispatchingRunnable
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.list
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A dialog listing its [ARG_ITEMS] (comma-separated); once laid out, the list takes at most 60% of the display's height. */
class ZBlurDialogFragment : DialogFragment() {
    lateinit var rv: RecyclerView
        /**
         * Assigned in onCreateView; reading it before then throws, because it is lateinit.
         */
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument gives no rows. Spaces are kept, so "a, b" gives the rows "a" and "
        // b".
        rv = list(inflater.context, UniversalAdapter.textRows().apply { setData(arguments?.getString(ARG_ITEMS)?.split(',').orEmpty().map(::TextData)) })
        return rv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(DispatchingRunnable(this, 14))
    }

    companion object {
        const val ARG_ITEMS = "items"
    }
}
