// Stand-in for WorkManager's renamed foreground step: unless the work's future (a) was cancelled, it asks the worker (d) for its foreground info.
package androidx.work.impl.utils

import androidx.work.impl.utils.futures.a_2

class v(@JvmField val a: a_2<Any?>, @JvmField val d: Worker) {
    fun interface Worker { fun a(): a_2<Any?> }
}
