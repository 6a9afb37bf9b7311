// Stand-in for the maps library's MapView: a plain view whose map is handed to the callback once the view is laid out.
package com.google.android.gms.maps

import android.content.Context
import android.widget.FrameLayout

class MapView(context: Context) : FrameLayout(context) {
    val map = GoogleMap(this)

    fun getMapAsync(callback: OnMapReadyCallback) {
        post { callback.onMapReady(map) }
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}
