// Stand-in for Room's renamed multi-instance invalidation client: the tracker b it keeps its observer e in.
package androidx.room

class m(@JvmField val b: InvalidationTracker, @JvmField val e: Any) {
    /** The client's own observer, which its own changes are not told to. */
    class a
}

/** Room's invalidation tracker: its observers (k); c removes one. */
class InvalidationTracker {
    /** Tells its observer of changed tables (b). */
    fun interface ObserverWrapper { fun b(tables: Array<String>) }

    @JvmField val k = LinkedHashMap<Any, ObserverWrapper>()

    fun c(observer: Any) = synchronized(k) { k.remove(observer) }
}
