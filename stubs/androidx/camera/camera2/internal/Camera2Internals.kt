// Stand-in for camera2's renamed internals that the camera callbacks reach: the camera and its control, its use cases' attach state, capture sessions and the 3A tasks.
package androidx.camera.camera2.internal

import android.util.Log
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.SessionProcessorSurface
import androidx.camera.core.impl.f1
import androidx.concurrent.futures.CallbackToFutureAdapter

/** The camera control: active ([d]) with its template ([m]), sending capture requests to [a]; [l] holds the zoom asked for ([h]), [e] applies a zoom, [t] cancels focus and metering. */
class u(@JvmField val a: Requests) {
    fun interface Requests { fun s(configs: List<CaptureConfig>) }
    class Zoom { @JvmField var h = 1f }
    @JvmField val l = Zoom()
    @JvmField var d = false
    @JvmField var m = 1
    var zoomRatio = 1f
    var focusCancelled = false
    fun e(ratio: Float) { zoomRatio = ratio }
    fun t() { focusCancelled = true }
}

class g1 { interface a_2 }

/** The capture pipeline of the camera control [h]: its AE precapture task ([a_2]) and the listener waiting for a 3A result ([e_2]). */
class q0(@JvmField val h: u) {
    class a_2(@JvmField val a: q0, @JvmField val b: e_2)
    /** [a] completes when the result arrives; [b] tells that a precapture was asked for. */
    class e_2 {
        @JvmField var a: CallbackToFutureAdapter.Completer<Any?>? = null
        @JvmField var b = false
    }
}

/** Completes [completer] once its capture is done. */
class k2(private val completer: CallbackToFutureAdapter.a_2<Any?>) : CameraCaptureCallback() {
    override fun onCaptureCompleted() { completer.set(null) }
}

interface SynchronizedCaptureSession

/** The sessions being created ([c]) and closing ([d]), under lock [b]. */
class CaptureSessionRepository {
    @JvmField val b = Any()
    @JvmField val c = LinkedHashSet<SynchronizedCaptureSession>()
    @JvmField val d = LinkedHashSet<SynchronizedCaptureSession>()
}

/** A capture session kept in [b]; [q] ends it, and its state callback [f] hears it closed ([m]). */
open class a3(@JvmField val b: CaptureSessionRepository, @JvmField val f: StateCallback) : SynchronizedCaptureSession {
    fun interface StateCallback { fun m(session: SynchronizedCaptureSession) }
    var finishedSession: SynchronizedCaptureSession? = null
    fun q(session: SynchronizedCaptureSession) { finishedSession = session }
}

/** The request processor that sends a processing session's requests through [session] to [surfaces]. */
class d1(val session: Any?, val surfaces: List<SessionProcessorSurface>)

/** The camera: its use cases' attach state [a]; [H] puts the active use cases' configs on the capture session. */
class Camera2CameraImpl(@JvmField val a: f1) {
    var sessionConfigs: List<SessionConfig> = emptyList()
    fun q(message: String) { Log.d("Camera2CameraImpl", message) }
    fun H() { sessionConfigs = a.a.values.filter { it.c }.map { it.a } }
}

