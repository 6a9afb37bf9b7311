/*
 * Holds the action data of a cart snippet. The click listener is set once, in init, from this
 * holder, and data is assigned from outside rather than through a bind method.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ViewClickRouter
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var data: ActionItemData? = null

    fun interface Interaction {
        fun onSnippetClicked(data: ActionItemData?)
    }

    init {
        itemView.setOnClickListener(ViewClickRouter(this, 9))
    }
}
