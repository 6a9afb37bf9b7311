// Stand-in for Firebase Performance's renamed trace metric message and its builder.
package com.google.firebase.perf.v1

class j_2 {
    var name: String? = null
    var clientStartTimeUs = 0L
    var durationUs = 0L
    val subtraces = ArrayList<j_2>()
    val counters = LinkedHashMap<String, Long>()
    val customAttributes = LinkedHashMap<String, String>()
    val perfSessions = ArrayList<Any>()

    private fun copy() = j_2().also {
        it.name = name
        it.clientStartTimeUs = clientStartTimeUs
        it.durationUs = durationUs
        it.subtraces.addAll(subtraces)
        it.counters.putAll(counters)
        it.customAttributes.putAll(customAttributes)
        it.perfSessions.addAll(perfSessions)
    }

    /** Builds a trace; [b] is the message being built, copied before it changes once built. */
    open class Builder {
        @JvmField
        var b = j_2()
        private var built = false

        fun N(name: String) = apply { E(); b.name = name }

        fun L(startUs: Long) = apply { E(); b.clientStartTimeUs = startUs }

        fun M(durationUs: Long) = apply { E(); b.durationUs = durationUs }

        fun J(subtrace: j_2) = apply { E(); b.subtraces += subtrace }

        fun K(count: Long, name: String) = apply { E(); b.counters[name] = count }

        fun E() {
            if (built) b = b.copy()
            built = false
        }

        fun C(): j_2 {
            built = true
            return b
        }
    }

    /** The builder under its renamed name. */
    class b_2 : Builder()

    companion object {
        @JvmStatic
        fun e0() = Builder()

        @JvmStatic
        fun P(trace: j_2): MutableMap<String, String> = trace.customAttributes

        @JvmStatic
        fun Q(trace: j_2, session: Any) {
            trace.perfSessions += session
        }
    }
}
