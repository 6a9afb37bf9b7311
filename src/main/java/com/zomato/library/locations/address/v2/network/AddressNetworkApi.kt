/*
 * Retrofit declarations for the user-address endpoints: listing all addresses for a version,
 * listing addresses near a coordinate, and predicting an address from free text. Every call takes
 * the caller's header map, and each returns a NetworkCall that the caller enqueues or cancels.
 */
package com.zomato.library.locations.address.v2.network

import com.zomato.commons.network.NetworkCall
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse
import com.zomato.library.locations.search.popular.SavedLocationsResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface AddressNetworkApi {
    @GET("v2/user_address/get_all")
    fun fetchAddresses(@HeaderMap headers: Map<String, String>, @Query("version") version: Int): NetworkCall<SavedLocationsResponse>

    @GET("v2/user_address/nearby")
    fun fetchAddressesNearby(
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
        @Query("accuracy") accuracy: Int?,
        @HeaderMap headers: Map<String, String>
    ): NetworkCall<SavedLocationsResponse>

    @GET("v2/user_address/predict")
    fun predictAddress(@Query("query") query: String, @HeaderMap headers: Map<String, String>): NetworkCall<PredictedAddressResponse>
}
