/*
 * Binds a see-more row: it shows the item's title and sends any tap on the row to
 * onSeeMoreClicked, which the activity uses to expand the list.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.View
import com.zomato.library.locations.search.recyclerview.data.LocationTextItemData
import com.zomato.library.locations.search.recyclerview.viewmodel.ItemViewModel
import com.zomato.ui.atomiclib.atom.ZTextView

class MoreAddressesHolder(private val titleView: ZTextView, view: View, adapter: LocationItemAdapter) :
    ItemViewModel<LocationTextItemData>() {
    init {
        view.setOnClickListener { adapter.interaction.onSeeMoreClicked() }
    }

    override fun setData(data: LocationTextItemData?) {
        super.setData(data)
        titleView.text = data?.title
    }
}
