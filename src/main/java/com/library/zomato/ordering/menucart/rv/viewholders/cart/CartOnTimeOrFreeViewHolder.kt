/*
 * Shows an on-time-or-free cart row with only its title; showDetails replaces the text with the
 * title and the details on separate lines.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.zomato.ui.atomiclib.atom.ZTextView

class CartOnTimeOrFreeViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    fun bind(item: CartOnTimeOrFreeData) {
        (itemView as ZTextView).text = item.title
        itemView.setOnClickListener(TypeFaqCardClickListener(5, item, this))
    }

    /**
     * Null parts are dropped, so with no details the text is just the title, and with both parts
     * null it becomes empty.
     */
    fun showDetails(data: CartOnTimeOrFreeData) {
        (itemView as ZTextView).text = listOfNotNull(data.title, data.details).joinToString("\n")
    }
}
