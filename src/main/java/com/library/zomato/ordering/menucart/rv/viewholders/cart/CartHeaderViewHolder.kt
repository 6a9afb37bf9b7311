package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A header row of the cart list; a tap takes the header's action. */
class CartHeaderViewHolder(parent: ViewGroup) : UniversalAdapter.Holder(ZTextView(parent.context)) {
    override fun bindItem(item: UniversalRvData) {
        (itemView as ZTextView).text = (item as CartHeaderData).title?.text
        itemView.setOnClickListener(ActionDispatchClickListener(5, this, item))
    }

    fun handleClickAction(clickAction: ActionItemData?) = ActionItemResolver.resolve(clickAction, itemView.context)
}
