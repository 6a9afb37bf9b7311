package com.zomato.android.locationkit.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.camera.core.i1
import androidx.core.content.ContextCompat
import com.zomato.android.locationkit.data.ZomatoLocation

class LocationUtils private constructor() {
    private var currentLocation: ZomatoLocation? = null

    fun getCurrentLocation(): ZomatoLocation? = currentLocation

    fun setCurrentLocation(location: ZomatoLocation?) {
        currentLocation = location
        location?.let { Handler(Looper.getMainLooper()).post(i1(it, 11)) }
    }

    val locationData = LocationData { context }

    fun getDefaultAccuracy(): Float = locationData.snappingConfig?.defaultAccuracy ?: ZomatoLocation.SnappingConfig().defaultAccuracy

    companion object {
        private val instance = LocationUtils()
        private var context: Context? = null

        @JvmStatic
        fun getInstance(): LocationUtils = instance

        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext
        }

        fun getCurrentLocation(): ZomatoLocation = instance.currentLocation ?: ZomatoLocation()

        @JvmStatic
        fun hasLocationPermission(): Boolean = context?.let { ctx ->
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }
        } ?: false
    }
}
