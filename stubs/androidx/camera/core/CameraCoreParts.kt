// Stand-in for CameraX core's renamed pieces that the camera callbacks hand on: an image in memory, a camera state, a surface's result, and the control's cancel error.
package androidx.camera.core

import android.view.Surface

/** An image taken in memory, [width] x [height]. */
class t0(val width: Int, val height: Int)

/** A camera's state ([type]). */
class c_2(val type: String)

/** What became of a [surface] handed to the camera: [code] 4 is that none will be given. */
class h_2(val surface: Surface, val code: Int)

class CameraControl {
    class OperationCanceledException(message: String) : Exception(message)
}
