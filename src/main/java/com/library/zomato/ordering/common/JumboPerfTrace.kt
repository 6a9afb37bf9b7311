/*
 * Passes straight through: markEvent("menu_load") marks "jumbo_menu_load" with PerfTracker and
 * returns its result.
 */
package com.library.zomato.ordering.common

import com.zomato.commons.perftrack.PerfTracker

/** The ordering screens' performance marks, kept with the app's under a "jumbo_" name. */
object JumboPerfTrace {
    @JvmStatic
    fun markEvent(name: String) = PerfTracker.markEvent("jumbo_$name")
}
