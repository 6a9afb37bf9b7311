/*
 * Adapts a network callback to LocationResponseCallback, passing success and failure through
 * unchanged.
 */
package com.zomato.library.locations.search.popular

import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.search.ConsumerLocationSearchRepo.LocationResponseCallback

class LocationsResponseCallback(private val response: LocationResponseCallback) : NetworkCallback<SavedLocationsResponse> {
    override fun onFailure(e: Throwable?) = response.onFailure(e)

    /**
     * this.response names the wrapped callback, since the parameter shadows it.
     */
    override fun onSuccess(response: SavedLocationsResponse) = this.response.onSuccess(response)
}
