/*
 * Turns a saved-locations response into a sorted list: the raw list is cached as JSON in
 * preferences, then sorted by distance and passed on, while failures pass straight through.
 */
package com.zomato.library.locations.search.popular

import com.library.zomato.commonskit.ServiceLocator
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.search.ConsumerLocationSearchRepo.LocationListCallback

class SavedLocationsCallback(private val fetcher: UserSavedLocationsFetcher, private val response: LocationListCallback) :
    NetworkCallback<SavedLocationsResponse> {
    override fun onFailure(e: Throwable?) = response.onFailure(e)

    override fun onSuccess(response: SavedLocationsResponse) {
        val locations = response.locations.orEmpty()
        // Written before sorting, so the cache keeps the server's order; a null list is cached as
        // an empty array.
        BasePreferencesManager.putString("CACHED_USER_LOCATIONS", ServiceLocator.getGson().toJson(locations))
        this.response.onSuccess(locations.sortedWith(LocationDistanceSorter(fetcher)))
    }
}
