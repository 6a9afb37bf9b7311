package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.PayloadBindable

/**
 * One adapter for lists of mixed items: each kind of item (its class) is a view type, whose view
 * [createView] makes; a view that is [DataBindable] is given its item.
 */
open class UniversalAdapter(
    private val createView: (parent: ViewGroup, itemClass: Class<out UniversalRvData>) -> View
) : RecyclerView.Adapter<UniversalAdapter.Holder>() {

    open class Holder(view: View) : RecyclerView.ViewHolder(view)

    val items: MutableList<UniversalRvData> = mutableListOf()
    private val viewTypes = mutableListOf<Class<out UniversalRvData>>()

    fun setData(data: List<UniversalRvData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun clearItems() {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun addItems(data: List<UniversalRvData>) {
        items.addAll(data)
        notifyItemRangeInserted(items.size - data.size, data.size)
    }

    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val itemClass = items[position].javaClass
        if (itemClass !in viewTypes) viewTypes.add(itemClass)
        return viewTypes.indexOf(itemClass)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(createView(parent, viewTypes[viewType]))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as? DataBindable<UniversalRvData>)?.setData(items[position])
    }

    /** Hands [payload] to the view of the item at [position], which updates just that part. */
    fun i(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        val view = holder.itemView as? PayloadBindable
        if (payloads.isEmpty() || view == null) onBindViewHolder(holder, position) else payloads.forEach(view::applyPayload)
    }
}
