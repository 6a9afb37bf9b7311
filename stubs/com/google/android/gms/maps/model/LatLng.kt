// Stand-in for the maps library's place (latitude, longitude) and marker with its info window.
package com.google.android.gms.maps.model

/**
 * Keeps coordinates unclamped and unwrapped, unlike the library's LatLng.
 */
data class LatLng(val latitude: Double, val longitude: Double)

class Marker(val position: LatLng) {
    var infoWindowAnchor = 0.5f to 0f
        private set
    var isInfoWindowShown = false
        private set

    fun setInfoWindowAnchor(u: Float, v: Float) {
        infoWindowAnchor = u to v
    }

    fun showInfoWindow() {
        isInfoWindowShown = true
    }
}
