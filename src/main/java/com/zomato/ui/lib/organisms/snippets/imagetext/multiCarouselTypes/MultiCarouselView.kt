/*
 * Holds one sideways RecyclerView. setData posts a task built from this view and the items.
 * bindItems sets a new MultiScrollViewAdapter over the items each time and passes on this view's
 * interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.camera2.internal.x2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A sideways scrolling list of items ([carouselView]), filled once the view is laid out; an item's click goes to [interaction]. */
class MultiCarouselView(context: Context, private val interaction: MultiScrollViewAdapter.Interaction?) : FrameLayout(context) {
    /**
     * The list is added to this frame as it is created, with a horizontal, non-reversed layout.
     */
    val carouselView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }.also(::addView)

    fun setData(items: List<ZMultiScrollViewRvDataItem>) = post(x2(9, this, items))

    @Suppress("UNCHECKED_CAST")
    fun bindItems(items: List<*>) {
        carouselView.adapter = MultiScrollViewAdapter(items as List<ZMultiScrollViewRvDataItem>, interaction)
    }
}
