/*
 * Loads the user's saved addresses through AddressNetworkApi and can first serve a cached copy
 * stored in preferences. loadSavedLocations may deliver results twice: once from the cache, sorted
 * with LocationDistanceSorter, and again from the nearby-address request, whose response is
 * handled by SavedLocationsCallback. fetchSavedLocations makes only the versioned network request.
 */
package com.zomato.library.locations.search.popular

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.v2.network.AddressNetworkApi
import com.zomato.library.locations.search.ConsumerLocationSearchRepo.LocationListCallback
import com.zomato.library.locations.search.ConsumerLocationSearchRepo.LocationResponseCallback
import com.library.zomato.commonskit.ServiceLocator

class UserSavedLocationsFetcherImpl : UserSavedLocationsFetcher {
    val addressApi: AddressNetworkApi = ServiceLocator.createService(AddressNetworkApi::class.java)

    override fun fetchSavedLocations(
        version: Int,
        response: LocationResponseCallback,
    ) {
        val headers = NetworkUtils.getVersionMap()
        addressApi.fetchAddresses(headers, version).enqueue(LocationsResponseCallback(response))
    }

    override fun loadSavedLocations(
        response: LocationListCallback,
        isCacheUsed: Boolean,
    ) {
        val isLocationPermissionAvailable: Boolean = LocationUtils.hasLocationPermission()
        // Cache handling does not return early, and the network request below always follows. A
        // caller passing isCacheUsed true can therefore get onSuccess from the cache and then
        // again from the network.
        if (isCacheUsed) {
            val cachedJson: String? = BasePreferencesManager.getString("CACHED_USER_LOCATIONS", null)
            // A cache entry that fails to parse is treated as absent
            val cachedLocations: List<ZomatoLocation>? = if (cachedJson != null) {
                try {
                    ServiceLocator.getGson().fromJson<List<ZomatoLocation>>(cachedJson, CachedLocationsTypeToken().type)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (cachedLocations != null && cachedLocations.isNotEmpty()) {
                for (loc in cachedLocations) {
                    // Distance labels on cached items are blanked before the items are sorted and
                    // delivered.
                    loc.setDistanceText("")
                }
                response.onSuccess(cachedLocations.sortedWith(LocationDistanceSorter(this)))
            } else {
                // An empty list, or a JSON string that failed to parse, is removed so that the
                // next call does not try to read it again.
                BasePreferencesManager.remove("CACHED_USER_LOCATIONS")
            }
        }
        // Without location permission, latitude, longitude and accuracy are all null. With
        // permission, each one reads getCurrentLocation separately, and accuracy is truncated by
        // toInt, so 12.9 becomes 12.
        val latitude: Double? = if (isLocationPermissionAvailable) LocationUtils.getCurrentLocation().coordinates.latitude else null
        val longitude: Double? = if (isLocationPermissionAvailable) LocationUtils.getCurrentLocation().coordinates.longitude else null
        val accuracy: Int? = if (isLocationPermissionAvailable) LocationUtils.getCurrentLocation().getAccuracy().toInt() else null
        val headers = NetworkUtils.getVersionMap()
        addressApi.fetchAddressesNearby(latitude, longitude, accuracy, headers).enqueue(SavedLocationsCallback(this, response))
    }
}
