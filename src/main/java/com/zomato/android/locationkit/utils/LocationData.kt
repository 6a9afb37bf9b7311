/*
 * Reads the GPS provider's last known location through a context supplied lazily. It returns null
 * when the context is gone or when LocationUtils reports no permission. The lookup runs again on
 * every read of the property.
 */
package com.zomato.android.locationkit.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.zomato.android.locationkit.data.ZomatoLocation

class LocationData(private val context: () -> Context?) {
    var snappingConfig: ZomatoLocation.SnappingConfig? = null

    val lastLocation: Location?
        get() = context()?.takeIf { LocationUtils.hasLocationPermission() }
            ?.let { (it.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getLastKnownLocation(LocationManager.GPS_PROVIDER) }
}
