// Stand-in for Room's renamed multi-instance invalidation client: the tracker b it keeps its observer e in.
package androidx.room

class m(@JvmField val b: InvalidationTracker, @JvmField val e: Any)

/** Room's invalidation tracker: its observers (k); c removes one. */
class InvalidationTracker {
    @JvmField val k = LinkedHashMap<Any, Any>()

    fun c(observer: Any) = synchronized(k) { k.remove(observer) }
}
