package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.address.v2.rv.LocationData
import com.zomato.library.locations.search.model.SearchListItem

/** A location row: type 1 in the list, 15 when pinned. */
data class LocationItemData(val location: ZomatoLocation, override val type: Int = 1) : LocationData, SearchListItem
