package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.ZomatoLocation

/** Keeps the location the app currently works with. */
class LocationUtils private constructor() {
    private var currentLocation: ZomatoLocation? = null

    fun getCurrentLocation(): ZomatoLocation? = currentLocation

    fun setCurrentLocation(location: ZomatoLocation?) {
        currentLocation = location
    }

    companion object {
        private val instance = LocationUtils()

        @JvmStatic
        fun getInstance(): LocationUtils = instance
    }
}
