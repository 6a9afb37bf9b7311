/*
 * Writes a text item's title and subtitle into a row view.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.library.locations.search.recyclerview.data.LocationTextItemData

open class TextRowViewModel(val view: View, private val showSubtitle: Boolean = true) : ItemViewModel<LocationTextItemData>() {
    /**
     * The title goes to the child with id title, else to the view itself if it is a TextView, else
     * nowhere.
     */
    override fun setData(data: LocationTextItemData?) {
        super.setData(data)
        (view.findViewById<TextView>(R.id.title) ?: view as? TextView)?.text = data?.title
        view.findViewById<TextView>(R.id.subtitle)?.let {
            it.text = data?.subtitle
            // Shown only when allowed and non-empty; with showSubtitle false it is always GONE.
            it.visibility = if (showSubtitle && !data?.subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
