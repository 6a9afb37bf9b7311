// Stand-in for Firestore's renamed local store.
package com.google.firebase.firestore.local

import com.google.firebase.firestore.core.s

class j_2(firstTargetId: Int) {
    @JvmField
    val l = IdGenerator(firstTargetId)
    @JvmField
    val a = Persistence()
    @JvmField
    val i = TargetCache()
    @JvmField
    val c = Backfiller()

    class IdGenerator(@JvmField var a: Int)

    class Persistence {
        private val delegate = SequenceNumbers()

        fun f() = delegate
    }

    class SequenceNumbers {
        @JvmField
        var current = 0L

        fun g() = current
    }

    class TargetCache {
        val targets = LinkedHashMap<Int, c1>()

        fun g(targetData: c1) {
            targets[targetData.targetId] = targetData
        }
    }

    class Backfiller {
        var started = false
            private set

        fun start() {
            started = true
        }
    }

    class a_2 {
        @JvmField
        var a: c1? = null
        @JvmField
        var b = 0
    }
}

data class c1(val target: s, val targetId: Int, val sequenceNumber: Long, val purpose: QueryPurpose)

enum class QueryPurpose { LISTEN, EXISTENCE_FILTER_MISMATCH, LIMBO_RESOLUTION }
