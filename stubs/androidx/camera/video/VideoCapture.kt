// Stand-in for the camera video library's VideoCapture: a waits for its surface, failing after 1000 ms.
package androidx.camera.video

import android.os.Handler
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference

class VideoCapture {
    fun a(handler: Handler) = AtomicReference<CallbackToFutureAdapter.a_2<Void?>>().let { completer ->
        CallbackToFutureAdapter.getFuture<Void?> { completer.set(it as CallbackToFutureAdapter.a_2<Void?>) }.also { handler.postDelayed(o(this, 0, it, completer), 1000) }
    }
}
