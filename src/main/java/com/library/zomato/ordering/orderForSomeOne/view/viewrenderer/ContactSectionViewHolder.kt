/*
 * A text row showing a ContactSectionItem's name; a null item or null name shows no text.
 */
package com.library.zomato.ordering.orderForSomeOne.view.viewrenderer

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.drawer.DrawerClickListener
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem

class ContactSectionViewHolder(val textView: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(textView) {
    interface Interaction {
        fun onContactSectionItemClicked(item: ContactSectionItem?)
    }

    fun bind(item: ContactSectionItem?) {
        textView.text = item?.name
        // The listener is rebuilt on every bind with this holder and the current item, so it
        // always matches the bound row.
        textView.setOnClickListener(DrawerClickListener(4, this, item))
    }
}
