// Stand-in for Firebase Performance's timer.
package com.google.firebase.perf.util

import android.os.SystemClock

class Timer @JvmOverloads constructor(
    @JvmField val a: Long = System.currentTimeMillis() * 1000,
    @JvmField val b: Long = SystemClock.elapsedRealtimeNanos() / 1000
)
