// Stand-in for the maps library's map in its view: keeps where its camera points (a move lasts its duration, a jump is at once), markers, screen positions of places, and the listeners it tells as its camera starts to move, moves and settles.
package com.google.android.gms.maps

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/** A map drawn in [view] at [pixelsPerDegree]; the camera's target is the view's centre. */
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

    /** Hears that the camera starts to move, and why (1: the user's gesture). */
    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)
    }

    interface Projection {
        fun toScreenLocation(position: LatLng): Point
    }

    var cameraTarget: LatLng? = null
        private set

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
            return Point(((view?.width ?: 0) / 2 + (position.longitude - target.longitude) * pixelsPerDegree).toInt(),
                ((view?.height ?: 0) / 2 - (position.latitude - target.latitude) * pixelsPerDegree).toInt())
        }
    }

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        Handler(Looper.getMainLooper()).postDelayed({
            cameraTarget = update.target
            callback?.onFinish()
        }, durationMs.toLong())
    }

    /** Points the camera at [update]'s target at once; the idle listener hears once the move is drawn. */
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

    fun addMarker(position: LatLng) = Marker(position)
}
