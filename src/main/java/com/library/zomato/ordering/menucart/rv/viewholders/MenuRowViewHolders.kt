/*
 * Menu text rows share one base holder. Each builds a ZTextView, gets its click listener from a
 * factory supplied by the subclass, and on bind stores the row data and shows its name. The three
 * subclasses differ only in the code passed to ActionClickListener and in the getter name that
 * exposes the bound row.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuRowData(val name: String?, val positionInRecommendationList: Int = 0, override val id: String? = null) : UniversalRvData, RvIdentifiable

interface MenuRowListener {
    fun onMenuItemClicked(item: MenuRowData, position: Int)

    fun onMenuSearchExploreItemClicked(item: MenuRowData?)
}

abstract class MenuRowViewHolder(parent: ViewGroup, clickListener: (MenuRowViewHolder) -> android.view.View.OnClickListener) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    var row: MenuRowData? = null

    init {
        // The factory is called in init with this holder, before any bind, so row is still null at
        // that moment.
        itemView.setOnClickListener(clickListener(this))
    }

    fun bind(data: MenuRowData) {
        row = data
        (itemView as ZTextView).text = data.name
    }
}

class MenuInterstitialViewHolder(parent: ViewGroup, val listener: MenuRowListener?) : MenuRowViewHolder(parent, { ActionClickListener(it, 9) }) {
    val interstitialData get() = row
}

class MenuSearchExploreViewHolder(parent: ViewGroup, val listener: MenuRowListener?) : MenuRowViewHolder(parent, { ActionClickListener(it, 10) }) {
    val item get() = row
}

/**
 * Unlike the other two subclasses, this one requires a non-null listener.
 */
class MenuRecommendedViewHolder(parent: ViewGroup, val listener: MenuRowListener) : MenuRowViewHolder(parent, { ActionClickListener(it, 11) }) {
    val recommendedItem get() = row
}
