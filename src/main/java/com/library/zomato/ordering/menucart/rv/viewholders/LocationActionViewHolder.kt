/*
 * Wraps a given row view and sets its click listener once, in init, so rebinding never replaces
 * it; Interaction offers a single click callback.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ViewClickRouter

class LocationActionViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onLocationActionClicked()
    }

    init {
        itemView.setOnClickListener(ViewClickRouter(this, 8))
    }
}
