// Stand-in for Room's renamed invalidation client (its tracker b, observer e) and tracker (observers k, c removes one).
package androidx.room

class m(@JvmField val b: InvalidationTracker, @JvmField val e: Any)

class InvalidationTracker {
    @JvmField val k = LinkedHashMap<Any, Any>()

    fun c(observer: Any) = synchronized(k) { k.remove(observer) }
}
