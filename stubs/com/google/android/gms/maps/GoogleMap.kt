// Stand-in for the maps library's GoogleMap: keeps the camera-move listener that the map tells while its camera moves.
package com.google.android.gms.maps

class GoogleMap {
    interface OnCameraMoveListener {
        fun onCameraMove()
    }

    var cameraMoveListener: OnCameraMoveListener? = null
        private set

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        cameraMoveListener = listener
    }
}
