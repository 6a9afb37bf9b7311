/*
 * A ViewPager adapter that builds a new TextView for each page when asked and removes that view
 * when the pager destroys the page.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter

/** [count] pages, each showing its [text]. */
class TextPagerAdapter(private val count: Int, private val text: (Int) -> String?) : PagerAdapter() {
    override fun getCount() = count

    /**
     * The key that instantiateItem returns is the view itself, so an identity check matches them.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any = TextView(container.context).also { it.text = text(position); container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
