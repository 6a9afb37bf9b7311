// Stand-in for the maps library's map: keeps where its camera points (a move lasts its duration) and the listener it tells while its camera moves.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng

class GoogleMap {
    interface CancelableCallback {
        fun onFinish()
    }

    interface OnCameraMoveListener {
        fun onCameraMove()
    }

    var cameraTarget: LatLng? = null
        private set

    var cameraMoveListener: OnCameraMoveListener? = null
        private set

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        Handler(Looper.getMainLooper()).postDelayed({
            cameraTarget = update.target
            callback?.onFinish()
        }, durationMs.toLong())
    }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        cameraMoveListener = listener
    }
}
