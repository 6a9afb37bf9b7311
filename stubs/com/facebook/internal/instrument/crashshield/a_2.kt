// Stand-in for the Facebook SDK's renamed crash shield.
package com.facebook.internal.instrument.crashshield

import android.util.Log

object a_2 {
    private val crashing = HashSet<Class<*>>()

    @JvmStatic
    fun b(cls: Class<*>) = synchronized(crashing) { cls in crashing }

    @JvmStatic
    fun a(cls: Class<*>, e: Throwable) {
        synchronized(crashing) { crashing.add(cls) }
        Log.w("CrashShield", "${cls.name} disabled", e)
    }
}
