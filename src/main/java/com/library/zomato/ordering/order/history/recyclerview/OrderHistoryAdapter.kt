/*
 * Feeds OrderItemCardData rows to a RecyclerView. Every row is an OrderItemViewHolder sharing one
 * listener, and assigning a new list redraws all rows.
 */
package com.library.zomato.ordering.order.history.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder

class OrderHistoryAdapter(private val listener: OrderHistoryItemListener) : RecyclerView.Adapter<OrderItemViewHolder>() {
    interface OrderHistoryItemListener {
        fun onItemClicked(position: Int, type: Int)
    }

    /**
     * Any assignment, even of an identical list, calls notifyDataSetChanged, so every visible row
     * rebinds.
     */
    var items: List<OrderItemCardData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    /**
     * viewType is ignored: every row uses the same holder type with the same listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderItemViewHolder(parent, listener)

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) = holder.bind(items[position])
}
