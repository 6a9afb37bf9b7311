package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data

/** A horizontal list's background layout; its button's click goes to [listener]. */
class HorizontalListOverlayViewHolder(parent: ViewGroup, val listener: Listener?) : UniversalAdapter.Holder(ZTextView(parent.context)) {
    fun interface Listener {
        fun onBGActionButtonClicked(action: ActionItemData?)
    }

    override fun bindItem(item: UniversalRvData) {
        (itemView as ZTextView).text = (item as BGLayoutType6Data).title
        itemView.setOnClickListener(ActionDispatchClickListener(13, item, this))
    }
}
