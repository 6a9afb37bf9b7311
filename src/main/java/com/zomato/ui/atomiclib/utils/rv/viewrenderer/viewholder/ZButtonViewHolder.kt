package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list's button; its click hands the action to [listener]. */
class ZButtonViewHolder(parent: ViewGroup, val listener: Listener?) : UniversalAdapter.Holder(ZButton(parent.context)) {
    fun interface Listener {
        fun onActionItemClicked(action: ActionItemData, openO2Menu: Boolean)
    }

    val button get() = itemView as ZButton

    override fun bindItem(item: UniversalRvData) {
        button.text = (item as ZButtonItemData).text
        button.setOnClickListener(ActionDispatchClickListener(10, item, this))
    }
}
