// Stand-in for CameraX core's renamed internals: a closing surface, the use cases, the start.
package androidx.camera.core

import android.content.Context
import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

/** An image reader [o] and its surface [p], closed once under [m]; [t] hears that both are released. */
class k1(@JvmField val o: AutoCloseable, @JvmField val p: Surface, @JvmField val t: a_2) {
    fun interface a_2 { fun a() }
    @JvmField val m = Any()
    @JvmField var n = false
}

/** Still capture: [A] the request in flight, [z] the pipeline that sends the next one ([e]). */
class ImageCapture {
    fun interface a_2 { fun e() }
    @JvmField var A: Any? = null
    @JvmField var z: a_2? = null

    /** Where a picture is saved ([file]). */
    class j(val file: java.io.File)
    /** A saved picture's uri ([a]). */
    class k(@JvmField val a: android.net.Uri?)
    fun interface i { fun onImageSaved(results: k) }
    fun interface h_3 { fun a(image: t0) }
    /** Hands a picture taken in memory to [e] on the app's executor. */
    class g(@JvmField val e: h_3)

    /** Takes a picture into [options]' file (the stand-in camera has no frames: an empty one), then tells [callback] on [executor]; a call off the main thread moves there first. */
    fun K(options: j, executor: Executor, callback: i) {
        val main = android.os.Looper.getMainLooper()
        if (android.os.Looper.myLooper() != main) {
            android.os.Handler(main).post(androidx.camera.camera2.internal.compat.m(this, options, executor, callback, 1))
            return
        }
        /**
         * An existing file keeps its old bytes in this stub, since createNewFile only makes a
         * missing file; CameraX writes the new picture over it.
         */
        options.file.createNewFile()
        executor.execute { callback.onImageSaved(k(android.net.Uri.fromFile(options.file))) }
    }
}

/** Video capture bound to [camera] (a); its pipeline is rebuilt (H) for the camera's id (c) with config [g]; m tells a reset. */
class VideoCapture(private val camera: String?) {
    @JvmField var z: Any? = null
    @JvmField var g: Any? = null
    var pipelineCameraId: String? = null
    var resets = 0
    fun a() = camera
    fun c() = camera
    fun H(config: Any?, cameraId: String?) { pipelineCameraId = cameraId }
    fun m() { resets++ }
}

class SurfaceRequest(val width: Int, val height: Int)

class Preview {
    fun interface b_2 { fun b(request: SurfaceRequest) }
}

class CameraX(@JvmField val d: Executor) {
    var context: Context? = null
}

class q(private val cameraX: CameraX, private val context: Context, private val executor: Executor, private val completer: CallbackToFutureAdapter.Completer<Any>, requestedAt: Long) : Runnable {
    override fun run() {
        cameraX.context = context.applicationContext
        completer.set(cameraX)
    }
}

/** The status page's step after its overlay hides: the overlay leaves the layout (kind 9). */
class i0(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment).overlayView?.visibility = android.view.View.GONE
    }
}
