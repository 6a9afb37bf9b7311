package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list whose rows the screen edits one by one; [createHolder] makes the holder of each item, showing it. */
open class BaseRvAdapter(private val createHolder: (ViewGroup, UniversalRvData) -> RecyclerView.ViewHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<UniversalRvData>()
    private val shown = ArrayList<UniversalRvData>()

    override fun getItemCount() = items.size

    /** Each item has a holder of its own. */
    override fun getItemViewType(position: Int) = shown.indexOfFirst { it === items[position] }.takeIf { it >= 0 } ?: shown.size.also { shown += items[position] }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent, shown[viewType])

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    fun getItem(position: Int) = items.getOrNull(position)

    fun setItems(list: List<UniversalRvData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun insertItem(position: Int, item: UniversalRvData) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun appendItem(item: UniversalRvData) = insertItem(items.size, item)

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    companion object {
        /** A row showing [text]. */
        fun textHolder(parent: ViewGroup, text: CharSequence?) = object : RecyclerView.ViewHolder(TextView(parent.context).also { it.text = text }) {}
    }
}
