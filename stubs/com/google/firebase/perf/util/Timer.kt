// Stand-in for Firebase Performance's timer: the wall-clock and monotonic time (µs) when it was made.
package com.google.firebase.perf.util

import android.os.SystemClock

class Timer @JvmOverloads constructor(
    @JvmField val a: Long = System.currentTimeMillis() * 1000,
    @JvmField val b: Long = SystemClock.elapsedRealtimeNanos() / 1000
)
