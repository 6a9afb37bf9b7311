// Stand-in for WorkManager's renamed futures: AbstractFuture holds its value, or a cancellation (b_2), in a; a_2 is set from another future (j).
package androidx.work.impl.utils.futures

open class AbstractFuture<V> {
    class b_2
    @JvmField var a: Any? = null
    fun cancel(mayInterruptIfRunning: Boolean): Boolean = (a == null).also { if (it) a = b_2() }
    fun isCancelled() = a is b_2
}

class a_2<V> : AbstractFuture<V>() {
    /**
     * Copies the other's value now; WorkManager's awaits completion.
     */
    fun j(future: AbstractFuture<*>): Boolean = (a == null).also { if (it) a = future.a }
}
