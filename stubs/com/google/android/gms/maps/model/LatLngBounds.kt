// Stand-in for the maps library's bounds of a map area.
package com.google.android.gms.maps.model

class LatLngBounds
