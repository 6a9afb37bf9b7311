// Stand-in for camera2's Camera2ImplConfig: the capture request options a request carries (builder methods renamed e and a).
package androidx.camera.camera2.impl

import android.hardware.camera2.CaptureRequest

class Camera2ImplConfig(val options: Map<CaptureRequest.Key<*>, Any?>) {
    class Builder {
        private val options = LinkedHashMap<CaptureRequest.Key<*>, Any?>()
        fun <T> e(key: CaptureRequest.Key<T>, value: T) = apply { options[key] = value }
        fun a() = Camera2ImplConfig(options)
    }
}
