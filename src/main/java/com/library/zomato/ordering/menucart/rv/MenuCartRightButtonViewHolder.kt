/*
 * A list row made of a single ZButton. MenuCartRightButtonData is a ButtonData that can also sit
 * in a list, and bind copies its text onto the button. The click listener is a
 * TypeFaqCardClickListener built from 3, the holder and the item.
 */
package com.library.zomato.ordering.menucart.rv

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuCartRightButtonData : ButtonData(), UniversalRvData

class MenuCartRightButtonViewHolder(parent: ViewGroup, val listener: Listener?) : RecyclerView.ViewHolder(ZButton(parent.context)) {
    fun interface Listener {
        fun onRightButtonClicked(action: ActionItemData?)
    }

    fun bind(item: MenuCartRightButtonData) {
        (itemView as ZButton).text = item.text
        // A new listener is set on every bind, so a recycled row acts on the item it was bound to
        // last.
        itemView.setOnClickListener(TypeFaqCardClickListener(3, this, item))
    }
}
