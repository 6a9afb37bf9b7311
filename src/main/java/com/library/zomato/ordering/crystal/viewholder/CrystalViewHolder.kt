/*
 * View holder whose item view is a ZTextView made in the constructor. bind shows the snippet's
 * title text and installs a TypeFaqCardClickListener built from this holder, replacing any
 * listener set by an earlier bind.
 */
package com.library.zomato.ordering.crystal.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

class CrystalViewHolder(parent: ViewGroup, val interaction: CommonsSnippetInteractionProvider?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    fun bind(item: CrystalSnippetDataType1) {
        (itemView as ZTextView).text = item.title?.text
        itemView.setOnClickListener(TypeFaqCardClickListener(1, this, null))
    }
}
