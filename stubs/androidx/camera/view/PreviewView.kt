// Stand-in for CameraX's preview view: its surface provider (a) hands requests to the view's implementation (n); a0/s close the preview's stream.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest

class PreviewView(context: Context) : FrameLayout(context) {
    /** The implementation showing the requested surface. */
    class Implementation : Preview.b_2 {
        var request: SurfaceRequest? = null
        override fun b(request: SurfaceRequest) { this.request = request }
    }

    @JvmField val n = Implementation()

    inner class a {
        val previewView: PreviewView get() = this@PreviewView
    }
}

/** A preview stream's state; [g] the pending close (an s). */
class a0 {
    @JvmField var g: Any? = null
}

fun interface s { fun a() }
