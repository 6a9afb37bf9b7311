/*
 * A row of one text view. bind sets the title and installs a ClickDispatcher built from the holder
 * and 12, replacing the previous listener on every bind. Interaction is the callback that the
 * holder keeps as a public field.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView

class ActionViewHolder(parent: ViewGroup, val interaction: Interaction) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    interface Interaction {
        fun onActionClicked()
    }

    fun bind(title: String?) {
        (itemView as ZTextView).text = title
        itemView.setOnClickListener(ClickDispatcher(this, 12))
    }
}
