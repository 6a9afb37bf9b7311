// Stand-in for Room's renamed invalidation client (its tracker b, observer e; its own observer a) and tracker (observers k, each with
// the wrapper told of changed tables; c removes one).
package androidx.room

class m(@JvmField val b: InvalidationTracker, @JvmField val e: Any) {
    class a
}

class InvalidationTracker {
    fun interface ObserverWrapper { fun b(tables: Array<String>) }

    @JvmField val k = LinkedHashMap<Any, ObserverWrapper>()

    fun c(observer: Any) = synchronized(k) { k.remove(observer) }
}
