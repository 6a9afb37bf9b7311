/*
 * Records named marks in a LinkedHashMap; a repeated name overwrites its time but keeps its first
 * insertion position.
 */
package com.zomato.commons.perftrack

import android.os.SystemClock

/** The app's performance marks: when each named event last happened (ms since boot). */
object PerfTracker {
    val marks = LinkedHashMap<String, Long>()

    @JvmStatic
    fun markEvent(name: String) {
        marks[name] = SystemClock.elapsedRealtime()
    }
}
