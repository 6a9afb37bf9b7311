/*
 * Wraps one untyped value and acts on it in one of three ways, depending on which interface method
 * is called: as a crash-reporting object that takes a breadcrumb handler, as a future forwarded
 * into a completer, or as a callback run with a success result. Each method casts the value to the
 * type it needs, so a call that does not match the wrapped value throws ClassCastException.
 */
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.q
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.b_2

class e_2(@JvmField val a: Any?) :
    CallbackToFutureAdapter.b_2<Any?>,
    b_2,
    com.google.android.gms.tasks.e_2<Any?> {

    override fun a(handler: com.google.firebase.crashlytics.internal.breadcrumbs.a_2) {
        val crashlytics = a as com.google.firebase.crashlytics.a_2
        // The lock makes the source check and the list update a single step for any other code
        // that holds the same lock.
        synchronized(crashlytics) {
            // While breadcrumbs are disabled, keep the handler so it can be registered later.
            if (crashlytics.b is DisabledBreadcrumbSource) {
                crashlytics.c.add(handler)
            }
            crashlytics.b.a(handler)
        }
    }

    override fun d(completer: CallbackToFutureAdapter.a_2<Any?>): Any {
        val future = a as q<*>
        g_2.g(false, future, completer, androidx.camera.core.impl.utils.executor.a_2.a())
        // The returned string becomes the adapter's description of the future it forwards.
        return "nonCancellationPropagating[$future]"
    }

    override fun onSuccess(result: Any?) {
        (a as (Any?) -> Unit).invoke(result)
    }
}
