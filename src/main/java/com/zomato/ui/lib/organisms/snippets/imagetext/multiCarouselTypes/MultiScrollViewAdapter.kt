/*
 * Adapts a fixed list of ZMultiScrollViewRvDataItem to ZTextView rows, each bound with its title
 * and a TypeFaqCardClickListener made from its holder and item. The list is set at construction,
 * so new items need a new adapter, which MultiCarouselView.bindItems makes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.ui.atomiclib.atom.ZTextView

class MultiScrollViewAdapter(private val items: List<ZMultiScrollViewRvDataItem>, val interaction: Interaction?) :
    RecyclerView.Adapter<MultiScrollViewAdapter.ItemViewHolder>() {
    fun interface Interaction {
        fun onItemClicked(item: ZMultiScrollViewRvDataItem)
    }

    class ItemViewHolder(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
        fun bind(item: ZMultiScrollViewRvDataItem) {
            (itemView as ZTextView).text = item.title
            itemView.setOnClickListener(TypeFaqCardClickListener(16, this, item))
        }
    }

    /**
     * Wraps a whole MultiCarouselView as one row and hands it the row data's items, or an empty
     * list when they are null.
     */
    class RowHolder(parent: ViewGroup, interaction: Interaction?) : RecyclerView.ViewHolder(MultiCarouselView(parent.context, interaction)) {
        fun bind(item: ZMultiScrollViewRvData) {
            (itemView as MultiCarouselView).setData(item.items.orEmpty())
        }
    }

    override fun getItemCount() = items.size

    /**
     * Every position gets an ItemViewHolder; there is one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(parent, interaction)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])
}
