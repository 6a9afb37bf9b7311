/*
 * Shows a button-style row as plain text in a ZTextView made for each holder, and passes the row's
 * click action to a listener built from this holder.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FeedType11Data : ButtonData(), UniversalRvData

class FeedType11ViewHolder(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    fun interface Interaction {
        fun onFeedType11Clicked(action: ActionItemData, extra: Any?)
    }

    fun bind(item: FeedType11Data) {
        (itemView as ZTextView).text = item.text
        // A missing action passes null, which removes any listener a recycled holder kept from an
        // earlier item, so a row without an action has no old click attached.
        itemView.setOnClickListener(item.clickAction?.let { TypeFaqCardClickListener(14, this, it) })
    }
}
