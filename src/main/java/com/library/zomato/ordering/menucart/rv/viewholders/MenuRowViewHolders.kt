package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView

/** A row of the menu. */
class MenuRowData(val name: String?, val positionInRecommendationList: Int = 0)

/** Takes the taps on the menu's rows. */
interface MenuRowListener {
    fun onMenuItemClicked(item: MenuRowData, position: Int)

    fun onMenuSearchExploreItemClicked(item: MenuRowData?)
}

/** A row showing its data's name, whose tap [clickListener] takes. */
abstract class MenuRowViewHolder(parent: ViewGroup, clickListener: (MenuRowViewHolder) -> android.view.View.OnClickListener) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    var row: MenuRowData? = null

    init {
        itemView.setOnClickListener(clickListener(this))
    }

    fun bind(data: MenuRowData) {
        row = data
        (itemView as ZTextView).text = data.name
    }
}

/** A dish shown between the menu's sections. */
class MenuInterstitialViewHolder(parent: ViewGroup, val listener: MenuRowListener?) : MenuRowViewHolder(parent, { ActionClickListener(it, 9) }) {
    val interstitialData get() = row
}

/** A search to explore the menu by. */
class MenuSearchExploreViewHolder(parent: ViewGroup, val listener: MenuRowListener?) : MenuRowViewHolder(parent, { ActionClickListener(it, 10) }) {
    val item get() = row
}

/** A dish the menu recommends. */
class MenuRecommendedViewHolder(parent: ViewGroup, val listener: MenuRowListener) : MenuRowViewHolder(parent, { ActionClickListener(it, 11) }) {
    val recommendedItem get() = row
}
