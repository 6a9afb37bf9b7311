package com.zomato.library.locations.search.popular

import com.zomato.android.locationkit.data.ZomatoLocation

/** The user's saved locations as the server sends them. */
data class SavedLocationsResponse(val locations: List<ZomatoLocation>? = null)
