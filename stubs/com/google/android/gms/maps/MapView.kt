// Stand-in for the maps library's MapView.
package com.google.android.gms.maps

import android.content.Context
import android.widget.FrameLayout

class MapView(context: Context) : FrameLayout(context) {
    val map = GoogleMap(this)

    /**
     * Hands the map to the callback without onCreate being forwarded first, unlike the maps
     * library's MapView, which needs its lifecycle calls.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        post { callback.onMapReady(map) }
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}
