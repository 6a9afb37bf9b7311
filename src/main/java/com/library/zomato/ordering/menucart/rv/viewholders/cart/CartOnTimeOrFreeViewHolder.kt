package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's on-time-or-free row; a tap shows its terms. */
class CartOnTimeOrFreeViewHolder(parent: ViewGroup) : UniversalAdapter.Holder(ZTextView(parent.context)) {
    override fun bindItem(item: UniversalRvData) {
        (itemView as ZTextView).text = (item as CartOnTimeOrFreeData).title
        itemView.setOnClickListener(TypeFaqCardClickListener(5, item, this))
    }

    fun showDetails(data: CartOnTimeOrFreeData) {
        (itemView as ZTextView).text = listOfNotNull(data.title, data.details).joinToString("\n")
    }
}
