/*
 * A dialog whose content is a SearchBar, a row holding one EditText with a hint. The created bar
 * is stored in searchBar for outside access, and the field stays null until onCreateView runs.
 * After layout, a DispatchTask built from 6, the sheet and its context is posted to the view's
 * queue.
 */
package com.zomato.library.locations.address.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.camera.core.DispatchTask
import androidx.fragment.app.DialogFragment
import com.application.zomato.R

class GenericLocationSearchBottomSheet : DialogFragment() {
    class SearchBar(context: Context) : LinearLayout(context) {
        val editText = EditText(context).apply { setHint(R.string.location_search_hint) }.also { addView(it) }

        fun setEditTextFocus(focus: Boolean) {
            if (focus) editText.requestFocus() else editText.clearFocus()
        }
    }

    var searchBar: SearchBar? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SearchBar(requireContext()).also { searchBar = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(DispatchTask(6, this, requireContext()))
    }
}
