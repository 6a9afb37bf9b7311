// Stand-in for the maps library's map: its camera (and its position), markers and camera listeners (moving, settled, starting to move).
package com.google.android.gms.maps

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class GoogleMap(private val view: View? = null, private val pixelsPerDegree: Double = 1000.0) {
    interface CancelableCallback {
        fun onFinish()
    }

    interface OnCameraMoveListener {
        fun onCameraMove()
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)
    }

    interface Projection {
        fun toScreenLocation(position: LatLng): Point
    }

    var cameraTarget: LatLng? = null
        private set

    val cameraPosition get() = CameraPosition(cameraTarget ?: LatLng(0.0, 0.0))

    var cameraMoveListener: OnCameraMoveListener? = null
        private set

    private var idleListener: OnCameraIdleListener? = null

    var cameraMoveStartedListener: OnCameraMoveStartedListener? = null
        private set

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        cameraMoveStartedListener = listener
    }

    val projection = object : Projection {
        override fun toScreenLocation(position: LatLng): Point {
            val target = cameraTarget ?: LatLng(0.0, 0.0)
            // A flat pixels-per-degree scale about the view's centre, unlike the library's
            // Mercator projection, which depends on zoom.
            return Point(((view?.width ?: 0) / 2 + (position.longitude - target.longitude) * pixelsPerDegree).toInt(),
                ((view?.height ?: 0) / 2 - (position.latitude - target.latitude) * pixelsPerDegree).toInt())
        }
    }

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        // Jumps to the target at the end and fires no camera listeners, while the library moves
        // gradually and reports start, move and idle.
        Handler(Looper.getMainLooper()).postDelayed({
            cameraTarget = update.target
            callback?.onFinish()
        }, durationMs.toLong())
    }

    fun moveCamera(update: CameraUpdate) {
        cameraTarget = update.target
        view?.post { idleListener?.onCameraIdle() }
    }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        cameraMoveListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    val markers = ArrayList<Marker>()

    fun addMarker(position: LatLng) = Marker(position).also(markers::add)

    fun clear() = markers.clear()
}
