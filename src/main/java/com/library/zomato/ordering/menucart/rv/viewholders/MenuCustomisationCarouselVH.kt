/*
 * Each bind stores the data, gives the pager a text adapter sized from the carousel items, and
 * schedules autoScrollRunnable on the main-thread handler after autoScrollDelay. The item view is
 * a ViewPager built in code, with a generated id, a width of -1 (MATCH_PARENT) and a height of 200
 * px.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.camera.video.r
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.adapter.TextPagerAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A dish's customisations, one page at a time, moving on every [autoScrollDelay] ms. */
class MenuCustomisationCarouselVH(parent: ViewGroup) : RecyclerView.ViewHolder(ViewPager(parent.context).apply { id = ViewGroup.generateViewId(); layoutParams = ViewGroup.LayoutParams(-1, 200) }) {
    class CarouselData(val items: List<String>?) {
        /**
         * Null items count as zero, so the adapter is built empty rather than failing.
         */
        val itemCount get() = items?.size ?: 0
    }

    class CustomisationsData(val carouselData: CarouselData?, var currentPosition: Int = 0) : UniversalRvData

    class Binding(val viewPager: ViewPager)

    var customisationsData: CustomisationsData? = null
    val binding = Binding(itemView as ViewPager)
    // Bound to the main looper, so the posted runnable runs on the UI thread whichever thread bind
    // is called from.
    val handler = Handler(Looper.getMainLooper())
    val autoScrollRunnable = r(this, 8)
    val autoScrollDelay = 3000L

    fun bind(data: CustomisationsData) {
        customisationsData = data
        binding.viewPager.adapter = TextPagerAdapter(data.carouselData?.itemCount ?: 0) { data.carouselData?.items?.get(it) }
        handler.postDelayed(autoScrollRunnable, autoScrollDelay)
    }
}
