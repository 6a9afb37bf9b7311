/*
 * A cart header row that shows the header title. Its click listener is built from this holder and
 * the item, and handleClickAction passes an action to ActionItemResolver using the row's context.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    fun bind(item: CartHeaderData) {
        (itemView as ZTextView).text = item.title?.text
        itemView.setOnClickListener(ActionDispatchClickListener(5, this, item))
    }

    /**
     * Resolves against itemView's context, so it should be called while the holder's view is still
     * in use.
     */
    fun handleClickAction(clickAction: ActionItemData?) = ActionItemResolver.resolve(clickAction, itemView.context)
}
