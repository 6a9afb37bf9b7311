package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ViewClickRouter

/** The cart's location action (change the delivery location): a tap asks [interaction] to act. */
class LocationActionViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onLocationActionClicked()
    }

    init {
        itemView.setOnClickListener(ViewClickRouter(this, 8))
    }
}
