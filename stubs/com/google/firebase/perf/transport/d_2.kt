// Stand-in for Firebase Performance's renamed transport and its rate limiter.
package com.google.firebase.perf.transport

class d_2(@JvmField var q: Boolean, @JvmField val l: Controller) {
    class Limiter(@JvmField val g: Double, @JvmField val h: Double, @JvmField val i: Long, @JvmField val j: Long) {
        @JvmField var d = 0.0
        @JvmField var e = 0L
    }

    fun interface Listener {
        fun a(foreground: Boolean)
    }

    class Controller(@JvmField val d: Limiter, @JvmField val e: Listener)
}
