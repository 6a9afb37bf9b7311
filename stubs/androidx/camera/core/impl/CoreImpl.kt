// Stand-in for CameraX core's capture configs, sessions and use case attach state (renamed members as the camera code calls them).
package androidx.camera.core.impl

import androidx.camera.camera2.impl.Camera2ImplConfig

open class DeferrableSurface
class SessionProcessorSurface : DeferrableSurface()

/** The surfaces ([b]) a session renders to. */
class SessionConfig(private val surfaces: List<DeferrableSurface>) {
    fun b() = surfaces
}

class CameraCaptureFailure(val reason: Int)

abstract class CameraCaptureCallback {
    open fun onCaptureCompleted() {}
    open fun onCaptureFailed(failure: CameraCaptureFailure) {}
}

/** One capture request: its options and callbacks. */
class CaptureConfig(val options: List<Camera2ImplConfig>, val callbacks: List<CameraCaptureCallback>) {
    class Builder {
        @JvmField var c = -1
        @JvmField var e = false
        private val options = ArrayList<Camera2ImplConfig>()
        private val callbacks = ArrayList<CameraCaptureCallback>()
        fun c(config: Camera2ImplConfig) { options += config }
        fun b(callback: CameraCaptureCallback) { callbacks += callback }
        fun d() = CaptureConfig(options, callbacks)
    }
}

/** The use cases attached to a camera ([a], by id): [c] turns one inactive, [d] gives one a new config. */
class f1 {
    /** A use case's config [a], active while [c]. */
    class a_2(@JvmField var a: SessionConfig) { @JvmField var c = false }
    @JvmField val a = LinkedHashMap<String, a_2>()
    fun c(id: String) { a[id]?.c = false }
    fun d(id: String, config: SessionConfig) { a[id]?.a = config }
}

/** A source of camera state ([a_2] hears it). */
class j0 { fun interface a_2 { fun a(source: Any?) } }
