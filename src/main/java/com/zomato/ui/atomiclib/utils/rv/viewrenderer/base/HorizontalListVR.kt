/*
 * Shows a list of strings as a sideways RecyclerView of TextViews and reports taps by adapter
 * position. setData replaces the backing list and redraws every row, while applyPayload takes
 * HorizontalVRPayload commands to scroll or to refresh one row. A row refresh travels as a
 * RecyclerView payload, so only that row's selected state changes and its text is not bound again.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.SelectableItem
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.PayloadBindable

class HorizontalListVR(context: Context, private val onItemClicked: (Int) -> Unit) :
    RecyclerView(context), DataBindable<HorizontalRvData>, PayloadBindable {
    /**
     * Backing list the adapter reads; it changes only in setData, which always follows with a full
     * notify, so the count and rows stay in step.
     */
    private val items = mutableListOf<String>()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position]
                // Reads bindingAdapterPosition at tap time, not the bound position, so the index
                // is current even if rows moved after binding.
                holder.itemView.setOnClickListener { onItemClicked(holder.bindingAdapterPosition) }
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
                // An empty payload list means a full rebind; when payloads are present, only
                // SelectSnippetPayload entries set isSelected and any other payload changes
                // nothing.
                if (payloads.isEmpty()) onBindViewHolder(holder, position)
                payloads.filterIsInstance<SelectSnippetPayload>().forEach { holder.itemView.isSelected = it.isSelected }
            }
        }
    }

    override fun setData(data: HorizontalRvData?) {
        items.clear()
        // Null data or null items leave the list empty, which shows zero rows.
        items.addAll(data?.items.orEmpty())
        adapter?.notifyDataSetChanged()
    }

    override fun applyPayload(payload: Any) {
        // Payloads that are not HorizontalVRPayload are ignored. UpdateChildItem acts only when
        // data is a SelectableItem, and a null isSelected counts as false: UpdateChildItem(2, item
        // with isSelected null) becomes notifyItemChanged(2, SelectSnippetPayload(false)), so row
        // 2 loses its selected state.
        when (payload) {
            is HorizontalVRPayload.ScrollToPosition -> if (payload.smooth) smoothScrollToPosition(payload.position) else scrollToPosition(payload.position)
            is HorizontalVRPayload.ChildPayload -> adapter?.notifyItemChanged(payload.position, payload.payload)
            is HorizontalVRPayload.UpdateChildItem -> (payload.data as? SelectableItem)?.let { adapter?.notifyItemChanged(payload.position, SelectSnippetPayload(it.isSelected == true)) }
        }
    }

    /**
     * Commands for applyPayload; each position is an index into items.
     */
    sealed class HorizontalVRPayload {
        class ScrollToPosition(val position: Int, val smooth: Boolean) : HorizontalVRPayload()

        class ChildPayload(val position: Int, val payload: Any) : HorizontalVRPayload()

        class UpdateChildItem(val position: Int, val data: Any?) : HorizontalVRPayload()
    }
}
