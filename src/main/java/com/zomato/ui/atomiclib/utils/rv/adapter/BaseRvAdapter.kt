/*
 * Adds text-row registration and single-row edits to UniversalAdapter; item classes with no
 * registered holder get an empty View.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list whose rows the screen edits one by one. */
open class BaseRvAdapter : UniversalAdapter({ parent, _ -> View(parent.context) }) {
    // Registers cls to show as a plain TextView with textOf's result; returns this for chaining.
    fun <D : UniversalRvData> text(cls: Class<D>, textOf: (D) -> CharSequence?) = apply {
        holder(cls, { Holder(TextView(it.context)) }) { (itemView as TextView).text = textOf(it) }
    }

    fun insertItem(position: Int, item: UniversalRvData) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    // Always inserts at the very end, after a load-more row if there is one, unlike
    // UniversalAdapter.appendItems.
    fun appendItem(item: UniversalRvData) = insertItem(items.size, item)

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }
}
