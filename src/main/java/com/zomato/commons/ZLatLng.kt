/*
 * A serializable latitude/longitude pair that converts to and from the Google Maps LatLng.
 */
package com.zomato.commons

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class ZLatLng(val latitude: Double, val longitude: Double) : Serializable {
    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)

    fun toLatLng() = LatLng(latitude, longitude)
}
