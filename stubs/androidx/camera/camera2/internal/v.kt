// Stand-in for a camera2 internal runnable: kind 8 pads above the keyboard.
package androidx.camera.camera2.internal

import android.graphics.Rect
import com.zomato.library.locations.address.v2.views.SaveAddressFragment

class v(private val kind: Int, private val a: Any?, private val c: Any?) : Runnable {
    override fun run() {
        if (kind != 8) return
        val binding = (a as SaveAddressFragment).binding
        binding.bottomContainer.setPadding(0, 0, 0, 0)
        binding.contentLayout.setPadding(0, 0, 0, (binding.rootLayout.height - (c as Rect).bottom).coerceAtLeast(0))
    }
}
