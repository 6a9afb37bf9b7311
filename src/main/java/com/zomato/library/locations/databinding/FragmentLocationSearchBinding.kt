/*
 * Inflates the search fragment layout and keeps its text field and button.
 */
package com.zomato.library.locations.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.application.zomato.R

class FragmentLocationSearchBinding private constructor(val root: LinearLayout, val searchInput: EditText, val search: Button) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLocationSearchBinding {
            // The parent only supplies layout params; attachToRoot is false, so the caller adds
            // root itself, which must be a LinearLayout.
            val root = inflater.inflate(R.layout.fragment_location_search, parent, false) as LinearLayout
            return FragmentLocationSearchBinding(root, root.findViewById(R.id.location_text_input), root.findViewById(R.id.location_text_search))
        }
    }
}
