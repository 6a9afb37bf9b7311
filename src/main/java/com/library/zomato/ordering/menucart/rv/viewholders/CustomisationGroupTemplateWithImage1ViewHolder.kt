/*
 * A row of one text view showing a customisation group's title. Each bind replaces its click
 * listener with a TypeFaqCardClickListener built from 4, the holder and the item, so a recycled
 * row refers to the item bound last. Interaction is a fun interface, so a lambda can serve as one.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.zomato.ui.atomiclib.atom.ZTextView

class CustomisationGroupTemplateWithImage1ViewHolder(parent: ViewGroup, val interaction: Interaction) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    fun interface Interaction {
        fun onGroupClicked(data: MenuCustomisationGroupTemplateWithImage1Data)
    }

    fun bind(item: MenuCustomisationGroupTemplateWithImage1Data) {
        (itemView as ZTextView).text = item.title
        itemView.setOnClickListener(TypeFaqCardClickListener(4, this, item))
    }
}
