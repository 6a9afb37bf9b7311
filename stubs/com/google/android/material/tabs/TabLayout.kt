// Stand-in for the material library's tab row (its artifact is left out): a tab for each page title of the pager it follows.
package com.google.android.material.tabs

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

open class TabLayout(context: Context) : LinearLayout(context) {
    /** Shows a tab per page of [pager]'s adapter, again whenever the adapter changes; a tab's tap turns to its page. */
    fun setupWithViewPager(pager: ViewPager) {
        val update = {
            removeAllViews()
            val pages = pager.adapter
            for (i in 0 until (pages?.count ?: 0)) addView(TextView(context).apply { text = pages?.getPageTitle(i); setOnClickListener { pager.currentItem = i } })
        }
        // Only adapter swaps rebuild the tabs, while the library also follows data changes and
        // swipes.
        pager.addOnAdapterChangeListener { _, _, _ -> update() }
        update()
    }
}
