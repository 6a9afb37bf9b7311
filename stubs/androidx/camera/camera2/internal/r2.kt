// Stand-in for Camera2's renamed runnable: the tracking top's directions button takes clicks.
package androidx.camera.camera2.internal

import com.zomato.crystal.view.CrystalTopFragmentV2

class r2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as CrystalTopFragmentV2).mapView?.directionsButton?.isClickable = true
    }
}
