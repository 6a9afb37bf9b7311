// Stand-in for CameraX's renamed future helpers: hands a future's outcome to a completer.
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.q
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object g_2 {
    /** When [input] completes, [completer] gets its value or error; a cancel goes back only when [propagateCancel]. */
    @JvmStatic
    fun g(propagateCancel: Boolean, input: q<*>, completer: CallbackToFutureAdapter.Completer<Any?>, executor: Executor) {
        input.addListener({
            try {
                completer.set(input.get())
            } catch (e: ExecutionException) {
                completer.setException(e.cause ?: e)
            } catch (e: java.util.concurrent.CancellationException) {
                completer.setCancelled()
            }
        }, executor)
        if (propagateCancel) completer.future.addListener({ if (completer.future.isCancelled) input.cancel(true) }, executor)
    }
}
