/*
 * A Runnable that is posted to run later, so it rechecks the activity state when it runs, because
 * the screen may have closed in between.
 */
package com.zomato.library.locations.search.ui

/** The search field of [activity] takes the keyboard, unless the screen has closed ([target] is the screen that posted it). */
class LocationSearchRunnable(private val target: LocationSearchActivity, private val activity: LocationSearchActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing && !activity.isDestroyed) target.focusSearch()
    }
}
