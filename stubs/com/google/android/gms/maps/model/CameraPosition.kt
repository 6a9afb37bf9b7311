// Stand-in for the maps library's camera position.
package com.google.android.gms.maps.model

class CameraPosition(@JvmField val target: LatLng)
