/*
 * Shows a list of strings one at a time. The companion function a advances to the next item and
 * reposts ticker after INTERVAL_MS.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.content.Context
import android.widget.TextView
import androidx.camera.core.i1

class ZInfoRailType13(context: Context) : TextView(context) {
    private var items: List<String> = emptyList()
    private var position = -1

    fun setData(texts: List<String>) {
        items = texts
        position = -1
        // Clearing the pending ticker and resetting to -1 restarts from the first item, so two
        // loops never run at once.
        removeCallbacks(ticker)
        post(ticker)
    }

    private val ticker = i1(this, 14)

    companion object {
        const val INTERVAL_MS = 2000L

        @JvmStatic
        fun a(view: ZInfoRailType13) = with(view) {
            if (items.isEmpty()) return
            // With three items the index runs 0, 1, 2, then 0 again. A single item is shown once
            // and never reposted.
            position = (position + 1) % items.size
            text = items[position]
            if (items.size > 1) postDelayed(ticker, INTERVAL_MS)
        }
    }
}
