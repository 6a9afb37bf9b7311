/*
 * Acts as one callback object for three unrelated listener roles, each of which reads the
 * constructor values a and b as different types. As a future resolver, it schedules CameraX setup
 * on that CameraX's executor; as a player event invoker, it passes a and b to the listener's x; as
 * a map idle listener, it moves and shows a marker's info window. A wrong pairing throws
 * ClassCastException when the callback runs.
 */
package androidx.camera.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.SystemClock
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class p(@JvmField val a: Any, @JvmField val b: Any) : CallbackToFutureAdapter.Resolver<Any>, GoogleMap.OnCameraIdleListener, com.google.android.exoplayer2.util.p.a_2<Any> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        (a as CameraX).let { cameraX ->
            val executor = cameraX.d
            // The time is read before posting, so q receives the scheduling moment rather than the
            // start of execution.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            executor.execute(q(cameraX, b as Context, executor, completer, elapsedRealtime))
        }
        // CallbackToFutureAdapter uses this return value only as a label for the future.
        return "CameraX initInternal"
    }

    override fun invoke(listener: Any) {
        (listener as com.google.android.exoplayer2.analytics.b_2).x(a as com.google.android.exoplayer2.analytics.b_2.a_2, b as PlaybackException)
    }

    override fun onCameraIdle() {
        (a as CrystalMapFragment).let { fragment ->
            fragment.infoWindowLayout?.let { infoWindowLayout ->
                val markerPosition: LatLng? = fragment.selectedMarker?.position
                val mapContainer: View? = fragment.mapContainer
                val markerCustomWidth: Float? = mapContainer?.let { container ->
                    val fullWidth: Float = container.width.toFloat()
                    fullWidth + (container.width * 0.2f)
                }
                // The width used is 1.2 times the container width, and the offset is half of the
                // icon width over it; e.g. 120/1200/2 = 0.05. Without an icon the offset is 0.
                val markerWidthOffset: Float = fragment.markerIcon?.width?.div( markerCustomWidth ?: 1f)?.div(2f) ?: 0.0f
                // Icon height over container height, e.g. 150/1500 = 0.1; a missing container
                // divides by 1.
                val heightPercentage: Float = fragment.markerIcon?.height?.toFloat()?.div((mapContainer?.height?.toFloat() ?: 1f)) ?: 0.0f
                val horizontalOffsetPercentage = 1 + markerWidthOffset
                val verticalOffsetPercentage = 1 + heightPercentage
                if (markerPosition != null) {
                    val screenPosition: Point? = (b as GoogleMap).projection.toScreenLocation(markerPosition)
                    val centrePositionX: Int? = screenPosition?.x
                    val centrePositionY: Int? = screenPosition?.y
                    val leftThreshold: Float = Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.20f
                    // Markers left of 20% of the display width (216 px on a 1080 px screen) get
                    // 1+offset; others get the negated offset.
                    val horizontalOffsetPercentage = if (centrePositionX == null || centrePositionX < leftThreshold) horizontalOffsetPercentage else markerWidthOffset * -1f
                    // The vertical anchor is 1+heightPercentage only above 1.3 times baseHeight
                    // (520 for a baseHeight of 400); below that it is 0.
                    val verticalOffsetPercentage =
                        if (centrePositionY == null || centrePositionY < 0.3f * fragment.baseHeight + fragment.baseHeight) verticalOffsetPercentage else 0.0f
                    // Re-anchors and shows the window only when an offset changed or the window is
                    // hidden, so repeated idle events with the same values do nothing.
                    if (horizontalOffsetPercentage != fragment.lastOffsetX || verticalOffsetPercentage != fragment.lastOffsetY || fragment.infoMarker?.isInfoWindowShown != true) {
                        fragment.lastOffsetX = horizontalOffsetPercentage
                        fragment.lastOffsetY = verticalOffsetPercentage
                        fragment.infoMarker?.setInfoWindowAnchor(horizontalOffsetPercentage, verticalOffsetPercentage)
                        fragment.infoMarker?.showInfoWindow()
                    }
                }
            }
        }
    }
}
