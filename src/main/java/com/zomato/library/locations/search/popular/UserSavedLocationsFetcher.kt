/*
 * Offers two ways to get saved locations: fetchSavedLocations takes a version and returns the raw
 * response, and loadSavedLocations returns a list and takes an isCacheUsed flag.
 */
package com.zomato.library.locations.search.popular

import com.zomato.library.locations.search.ConsumerLocationSearchRepo.LocationListCallback
import com.zomato.library.locations.search.ConsumerLocationSearchRepo.LocationResponseCallback

interface UserSavedLocationsFetcher {
    fun fetchSavedLocations(version: Int, response: LocationResponseCallback)

    fun loadSavedLocations(response: LocationListCallback, isCacheUsed: Boolean)
}
