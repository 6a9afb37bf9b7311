/*
 * A view pager that serves as its own row, given a fresh id and a height of 200 px. bind installs
 * a 1000-page adapter and starts a tick that reposts itself every 3000 ms.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.camera.video.r
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.adapter.TextPagerAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Banners going round without end: the next page every 3 s. */
class AutoScrollCarouselVH(parent: ViewGroup) : RecyclerView.ViewHolder(ViewPager(parent.context).apply { id = ViewGroup.generateViewId(); layoutParams = ViewGroup.LayoutParams(-1, 200) }) {
    class AutoScrollCarouselData(val banners: List<String>) : UniversalRvData

    val viewPager: ViewPager? = itemView as ViewPager
    var currentPage = 0
    private val tick = object : Runnable {
        override fun run() {
            r(this@AutoScrollCarouselVH, 9).run()
            itemView.postDelayed(this, 3000)
        }
    }

    fun bind(data: AutoScrollCarouselData) {
        // Pages wrap over the banners: with 3 banners, page 7 shows 7 % 3 = 1, the second banner.
        // With no banners, coerceAtLeast(1) avoids division by zero and getOrNull gives null.
        viewPager?.adapter = TextPagerAdapter(1000) { data.banners.getOrNull(it % data.banners.size.coerceAtLeast(1)) }
        itemView.postDelayed(tick, 3000)
    }
}
