/*
 * A row made of a single ZTextView showing an order's title.
 */
package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.SwitchingClickListener
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.zomato.ui.atomiclib.atom.ZTextView

class OrderItemViewHolder(parent: ViewGroup, val interaction: Any?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    fun bind(data: OrderItemCardData) {
        (itemView as ZTextView).text = data.title
        // A new listener is set on every bind, so a recycled row always reacts for the order it
        // currently shows.
        itemView.setOnClickListener(SwitchingClickListener(6, this, data))
    }
}
