package com.library.zomato.ordering.crystal.viewholder

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

/** An order page card; a tap only reads [interaction]. */
class CrystalViewHolder(parent: ViewGroup, val interaction: CommonsSnippetInteractionProvider?) : UniversalAdapter.Holder(ZTextView(parent.context)) {
    override fun bindItem(item: UniversalRvData) {
        (itemView as ZTextView).text = (item as CrystalSnippetDataType1).title?.text
        itemView.setOnClickListener(TypeFaqCardClickListener(1, this, null))
    }
}
