// Stand-in for the maps library's map: keeps where its camera points; a move ends by telling the idle listener.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class GoogleMap {
    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0))
        private set
    private var idleListener: OnCameraIdleListener? = null

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    fun moveCamera(target: LatLng) {
        cameraPosition = CameraPosition(target)
        idleListener?.onCameraIdle()
    }
}
