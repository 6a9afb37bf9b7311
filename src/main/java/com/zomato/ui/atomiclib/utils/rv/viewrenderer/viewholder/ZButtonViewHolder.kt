/*
 * Binds a ZButtonItemData to a ZButton row in a RecyclerView, with a Listener hook for action
 * clicks.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData

class ZButtonViewHolder(parent: ViewGroup, val listener: Listener?) : RecyclerView.ViewHolder(ZButton(parent.context)) {
    fun interface Listener {
        fun onActionItemClicked(action: ActionItemData, openO2Menu: Boolean)
    }

    val button get() = itemView as ZButton

    fun bind(item: ZButtonItemData) {
        button.text = item.text
        // A new listener is built with the current item on every bind, so a recycled holder does
        // not keep a click tied to an earlier item.
        button.setOnClickListener(ActionDispatchClickListener(10, item, this))
    }
}
