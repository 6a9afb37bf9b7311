package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A customisation group with a picture; a tap hands the group to [interaction]. */
class CustomisationGroupTemplateWithImage1ViewHolder(parent: ViewGroup, val interaction: Interaction) : UniversalAdapter.Holder(ZTextView(parent.context)) {
    fun interface Interaction {
        fun onGroupClicked(data: MenuCustomisationGroupTemplateWithImage1Data)
    }

    override fun bindItem(item: UniversalRvData) {
        (itemView as ZTextView).text = (item as MenuCustomisationGroupTemplateWithImage1Data).title
        itemView.setOnClickListener(TypeFaqCardClickListener(4, this, item))
    }
}
