// Stand-in for the maps library's map: keeps where its camera points; a move lasts its duration.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng

class GoogleMap {
    interface CancelableCallback {
        fun onFinish()
    }

    var cameraTarget: LatLng? = null
        private set

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        Handler(Looper.getMainLooper()).postDelayed({
            cameraTarget = update.target
            callback?.onFinish()
        }, durationMs.toLong())
    }
}
