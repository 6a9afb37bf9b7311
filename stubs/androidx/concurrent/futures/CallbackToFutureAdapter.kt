// Stand-in for concurrent-futures' CallbackToFutureAdapter: a future that its completer (renamed a_2) sets; b fails it.
package androidx.concurrent.futures

import com.google.common.util.concurrent.q
import java.util.concurrent.CompletableFuture

object CallbackToFutureAdapter {
    class a_2<T>(private val future: CompletableFuture<T>) {
        fun b(error: Throwable) = future.completeExceptionally(error)
    }

    fun <T> getFuture(resolver: (a_2<T>) -> Any?): q<T> = object : CompletableFuture<T>(), q<T> {}.also { resolver(a_2(it)) }
}
