// Stand-in for CameraX's preview view: its surface provider (a) and implementation (n).
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest

class PreviewView(context: Context) : FrameLayout(context) {
    class Implementation : Preview.b_2 {
        var request: SurfaceRequest? = null
        /**
         * Only stores the request, whereas CameraX's preview view gives it a surface.
         */
        override fun b(request: SurfaceRequest) { this.request = request }
    }

    @JvmField val n = Implementation()

    inner class a {
        val previewView: PreviewView get() = this@PreviewView
    }
}

class a0 {
    @JvmField var g: Any? = null
}

fun interface s { fun a() }
