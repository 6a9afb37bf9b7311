/*
 * Binds a header row: the title comes from the header data, and taps on the icon or on the whole
 * row go to the adapter's header interaction.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.library.locations.search.recyclerview.viewmodel.ItemViewModel
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

class LocationHeaderHolder(private val view: View, adapter: LocationItemAdapter) : ItemViewModel<LocationHeaderV3Data>() {
    init {
        val icon = view.findViewById<ZIconFontTextView>(R.id.icon)
        // headerInteraction is read at click time and may be null, in which case the tap is
        // ignored.
        icon.setOnClickListener { adapter.headerInteraction?.onIconClicked(icon) }
        view.setOnClickListener { adapter.headerInteraction?.onViewClicked(it) }
    }

    override fun setData(data: LocationHeaderV3Data?) {
        super.setData(data)
        view.findViewById<TextView>(R.id.title).text = data?.title?.text
    }
}
