// Stand-in for the maps library's position.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
