// Stand-in for the maps library's map: markers on a view, a camera centred on a place, screen positions of places, camera-idle listeners.
package com.google.android.gms.maps

import android.graphics.Point
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/** A map drawn in [view] at [pixelsPerDegree]; the camera starts at (0, 0). */
class GoogleMap(private val view: View, private val pixelsPerDegree: Double = 1000.0) {
    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    private var idleListener: OnCameraIdleListener? = null
    var cameraTarget = LatLng(0.0, 0.0)
        private set

    /** Turns places into points of the map's view: the camera's target is the view's centre. */
    val projection = object : Projection {
        override fun toScreenLocation(position: LatLng) = Point(
            (view.width / 2 + (position.longitude - cameraTarget.longitude) * pixelsPerDegree).toInt(),
            (view.height / 2 - (position.latitude - cameraTarget.latitude) * pixelsPerDegree).toInt())
    }

    interface Projection {
        fun toScreenLocation(position: LatLng): Point
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    fun addMarker(position: LatLng) = Marker(position)

    /** Centres the camera on [target]; the idle listener hears once the move is drawn. */
    fun moveCamera(target: LatLng) {
        cameraTarget = target
        view.post { idleListener?.onCameraIdle() }
    }
}
