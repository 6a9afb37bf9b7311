/*
 * View model for a location row; a click forwards the bound item to onLocationSelected and does
 * nothing when none is bound.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.LocationItemAdapter
import com.zomato.library.locations.search.recyclerview.data.LocationItemData

class LocationItemVM : ItemViewModel<LocationItemData>() {
    fun onItemClicked(interaction: LocationItemAdapter.LocationItemInteraction) {
        item?.let { interaction.onLocationSelected(it) }
    }
}
