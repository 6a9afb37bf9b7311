/*
 * A text row for tag data that is also a button: it shows the button's text and has a click
 * listener only when the data carries a click action.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SingleTagData : ButtonData(), UniversalRvData

class SingleTagViewHolder(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    fun interface Interaction {
        fun onSingleTagItemClicked(action: ActionItemData)
    }

    fun bind(item: SingleTagData) {
        (itemView as ZTextView).text = item.text
        // A null action sets a null listener, removing one left from an earlier bind.
        itemView.setOnClickListener(item.clickAction?.let { TypeFaqCardClickListener(19, this, it) })
    }
}
