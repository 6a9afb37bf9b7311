/*
 * Inflates the menu item row, shows the dish description from the snippet's subtitle4Data, and
 * then posts a runnable built from this holder and the item onto the description container.
 * maxLines defaults to 3 and is held by the holder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.npsreview.view.DispatchRunnable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

class MenuItemViewHolder(itemView: View, val maxLines: Int = DEFAULT_MAX_LINES) : RecyclerView.ViewHolder(itemView) {
    val descContainer: View = itemView.findViewById(R.id.desc_container)
    val dishDesc: ZTextView = itemView.findViewById(R.id.dish_desc)

    fun bind(item: ImageTextSnippetDataType38) {
        dishDesc.text = item.subtitle4Data?.text
        // Posting defers the work to a later turn of the UI thread, after the text change above
        // has been requested.
        descContainer.post(DispatchRunnable(8, this, item))
    }

    companion object {
        const val DEFAULT_MAX_LINES = 3

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches holder views itself; the
         * holder gets the default of 3 for maxLines.
         */
        @JvmStatic
        fun create(parent: ViewGroup) = MenuItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_item, parent, false))
    }
}
