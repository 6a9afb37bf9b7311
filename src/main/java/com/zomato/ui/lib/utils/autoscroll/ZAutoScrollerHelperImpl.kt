/*
 * Runs a repeating tick on the RecyclerView's message queue: each tick runs a task built from this
 * helper, then reposts itself after periodMs.
 */
package com.zomato.ui.lib.utils.autoscroll

import androidx.camera.video.r
import androidx.recyclerview.widget.RecyclerView

/** Moves [recyclerView] on by a row every [periodMs] ms. */
class ZAutoScrollerHelperImpl(val recyclerView: RecyclerView, private val periodMs: Long = 3000) {
    var scrollPosition = 0
    private val tick = object : Runnable {
        override fun run() {
            r(this@ZAutoScrollerHelperImpl, 17).run()
            recyclerView.postDelayed(this, periodMs)
        }
    }

    /**
     * Each call starts its own chain of ticks.
     */
    fun start() = recyclerView.postDelayed(tick, periodMs)
}
