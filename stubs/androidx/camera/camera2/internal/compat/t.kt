// Stand-in for a renamed camera2 runnable: kind 5 closes a dialog, then runs a click listener.
package androidx.camera.camera2.internal.compat

import android.app.Dialog
import android.view.View

class t(private val a: Any?, private val kind: Int, private val b: Any?, private val c: Any?) : Runnable {
    override fun run() {
        if (kind == 5) {
            (c as Dialog).dismiss()
            (a as View.OnClickListener?)?.onClick(b as View)
        }
    }
}
