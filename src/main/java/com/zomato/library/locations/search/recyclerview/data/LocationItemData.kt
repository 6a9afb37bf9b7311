/*
 * Wraps one location as a list row; type defaults to 1, and together with location it decides
 * data-class equality.
 */
package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.address.v2.rv.LocationData
import com.zomato.library.locations.search.model.SearchListItem

data class LocationItemData(val location: ZomatoLocation, override val type: Int = 1) : LocationData, SearchListItem
