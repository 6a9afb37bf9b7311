// Stand-in for Camera2's renamed runnable the tracking page's top posts once its animations end: the directions button takes its click (kind 12).
package androidx.camera.camera2.internal

import com.zomato.crystal.view.CrystalTopFragmentV2

class r2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as CrystalTopFragmentV2).mapView?.directionsButton?.isClickable = true
    }
}
