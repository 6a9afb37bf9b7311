/*
 * Groups two callback contracts for location lookups: one receives a list of locations, the other
 * the raw response, and both report failure with a nullable Throwable.
 */
package com.zomato.library.locations.search

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.search.popular.SavedLocationsResponse

class ConsumerLocationSearchRepo {
    interface LocationListCallback {
        fun onSuccess(locations: List<ZomatoLocation>)

        fun onFailure(e: Throwable?)
    }

    interface LocationResponseCallback {
        fun onSuccess(response: SavedLocationsResponse)

        fun onFailure(e: Throwable?)
    }
}
