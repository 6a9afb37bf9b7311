package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.camera.video.r
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.adapter.TextPagerAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A dish's customisations shown one page at a time, moving to the next every [autoScrollDelay] ms. */
class MenuCustomisationCarouselVH(parent: ViewGroup, val customisationsData: CustomisationsData?) : RecyclerView.ViewHolder(ViewPager(parent.context)) {
    class CarouselData(val items: List<String>?) {
        val itemCount get() = items?.size ?: 0
    }

    class CustomisationsData(val carouselData: CarouselData?, var currentPosition: Int = 0) : UniversalRvData

    class Binding(val viewPager: ViewPager)

    val binding = Binding(itemView as ViewPager)
    val handler = Handler(Looper.getMainLooper())
    val autoScrollRunnable = r(this, 8)
    val autoScrollDelay = 3000L

    init {
        itemView.id = ViewGroup.generateViewId()
        itemView.layoutParams = ViewGroup.LayoutParams(-1, 200)
        binding.viewPager.adapter = TextPagerAdapter(customisationsData?.carouselData?.itemCount ?: 0) { customisationsData?.carouselData?.items?.get(it) }
        handler.postDelayed(autoScrollRunnable, autoScrollDelay)
    }
}
