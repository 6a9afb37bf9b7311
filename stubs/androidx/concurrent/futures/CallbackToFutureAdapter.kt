// Stand-in for concurrent-futures' CallbackToFutureAdapter, its resolver (b_2) and completer (a_2).
package androidx.concurrent.futures

import com.google.common.util.concurrent.q
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

object CallbackToFutureAdapter {
    fun interface Resolver<T> {
        fun attachCompleter(completer: Completer<T>): Any?
    }

    interface b_2<T> {
        fun d(completer: a_2<T>): Any?
    }

    open class Completer<T> {
        val future = Future<T>()
        var tag: Any? = null
        fun set(value: T) = future.complete(value)
        fun setException(t: Throwable) = future.completeExceptionally(t)
        fun setCancelled() = future.cancel(true)
    }

    class a_2<T> : Completer<T>() {
        fun b(t: Throwable) = setException(t)
    }

    class Future<V> : CompletableFuture<V>(), q<V> {
        override fun addListener(listener: Runnable, executor: Executor) {
            whenComplete { _, _ -> executor.execute(listener) }
        }
    }

    /**
     * In this stub, a resolver that throws propagates the exception to the caller; the library
     * instead fails the returned future with it.
     */
    @JvmStatic
    fun <T> getFuture(resolver: Resolver<T>): q<T> = a_2<T>().also { it.tag = resolver.attachCompleter(it) }.future

    @JvmStatic
    fun getFuture(resolver: b_2<Any?>): q<Any?> = a_2<Any?>().also { it.tag = resolver.d(it) }.future
}
