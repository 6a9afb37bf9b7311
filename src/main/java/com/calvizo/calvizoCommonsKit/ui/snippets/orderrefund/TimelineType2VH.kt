/*
 * View holder that shows a footer container's title in a ZTextView and routes its clicks to
 * ActionDispatchClickListener with kind 0, this holder and the item; each rebind replaces the
 * listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer

class TimelineType2VH(parent: ViewGroup, val listener: Listener?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    fun interface Listener {
        fun onTimelineFooterRightIconClicked(action: ActionItemData?)
    }

    fun bind(item: FooterContainer) {
        (itemView as ZTextView).text = item.title
        itemView.setOnClickListener(ActionDispatchClickListener(0, this, item))
    }
}
