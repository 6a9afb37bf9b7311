// Stand-in for Firebase Performance's renamed transport (d_2): its rate limiter's two rates (g/i foreground, h/j background) picked into d and e, the choice told to e.a.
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
