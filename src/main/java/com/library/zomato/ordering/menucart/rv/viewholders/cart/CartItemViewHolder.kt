/*
 * A plain-text cart item. CartItemData carries a name, plus an id for list identity, and the
 * holder shows the name, or nothing when the data is null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView

class CartItemData(val name: String? = null, override val id: String? = null) : UniversalRvData, RvIdentifiable

class CartItemViewHolder(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    interface Interaction {
        fun onItemClicked()
    }

    fun bind(data: CartItemData?) {
        (itemView as ZTextView).text = data?.name
        // The listener is built from the holder alone, not the data, and is replaced on each bind.
        itemView.setOnClickListener(ClickDispatcher(this, 14))
    }
}
