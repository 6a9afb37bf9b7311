package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data

/** A horizontal list's background layout; its button's click goes to [listener]. */
class HorizontalListOverlayViewHolder(parent: ViewGroup, val listener: Listener?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    fun interface Listener {
        fun onBGActionButtonClicked(action: ActionItemData?)
    }

    fun bind(item: BGLayoutType6Data) {
        (itemView as ZTextView).text = item.title
        itemView.setOnClickListener(ActionDispatchClickListener(13, item, this))
    }
}
