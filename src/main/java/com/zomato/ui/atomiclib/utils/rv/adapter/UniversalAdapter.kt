package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * One adapter for lists of mixed items: each kind of item (its class) is a view type, whose view
 * [createView] makes; a view that is [DataBindable] is given its item.
 */
open class UniversalAdapter(
    private val createView: (parent: ViewGroup, itemClass: Class<out UniversalRvData>) -> View
) : RecyclerView.Adapter<UniversalAdapter.Holder>() {

    open class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /** Shows [item]: a view that is [DataBindable] is given it. */
        @Suppress("UNCHECKED_CAST")
        open fun bindItem(item: UniversalRvData) {
            (itemView as? DataBindable<UniversalRvData>)?.setData(item)
        }
    }

    /** Makes the holder of a kind of item that has one of its own; null for a plain [createView] view. */
    var createHolder: (parent: ViewGroup, itemClass: Class<out UniversalRvData>) -> Holder? = { _, _ -> null }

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
        createHolder(parent, viewTypes[viewType]) ?: Holder(createView(parent, viewTypes[viewType]))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bindItem(items[position])
}
