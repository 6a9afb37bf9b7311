/*
 * View holder for a cart location row that keeps the bound data and the interaction to notify. One
 * tap listener for the whole row is set at construction.
 */
package com.zomato.android.zcommons.location

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ViewClickRouter
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartLocationVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var locationData: CartLocationData? = null

    interface Interaction {
        fun onInfoContainerClicked(clickAction: ActionItemData?)
    }

    init {
        itemView.setOnClickListener(ViewClickRouter(this, 13))
    }
}
