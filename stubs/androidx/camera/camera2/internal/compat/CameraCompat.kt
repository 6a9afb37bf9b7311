// Stand-in for camera2's renamed compat wrappers: each hands the camera's callback on to the wrapped one on its executor.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import java.util.concurrent.Executor

class b0 {
    class b(private val executor: Executor, @JvmField val a: CameraDevice.StateCallback) : CameraDevice.StateCallback() {
        override fun onOpened(device: CameraDevice) = executor.execute(c0(0, this, device))
        /**
         * These two call a straight away on the calling thread, and onClosed never reaches a;
         * CameraX's wrapper posts every callback through its executor.
         */
        override fun onDisconnected(device: CameraDevice) = a.onDisconnected(device)
        override fun onError(device: CameraDevice, error: Int) = a.onError(device, error)
    }
}

class i {
    class b(private val executor: Executor, @JvmField val a: CameraCaptureSession.CaptureCallback) : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) =
            executor.execute(m(this, session, request, partialResult, 0))
    }
}

class l0 {
    class a_2(private val executor: Executor, @JvmField val b: CameraManager.AvailabilityCallback) : CameraManager.AvailabilityCallback() {
        override fun onCameraAvailable(cameraId: String) = executor.execute(androidx.camera.camera2.internal.x(1, this, cameraId))
    }
}
