/*
 * Response body for saved locations; the list defaults to null, which callers turn into an empty
 * list.
 */
package com.zomato.library.locations.search.popular

import com.zomato.android.locationkit.data.ZomatoLocation

data class SavedLocationsResponse(val locations: List<ZomatoLocation>? = null)
