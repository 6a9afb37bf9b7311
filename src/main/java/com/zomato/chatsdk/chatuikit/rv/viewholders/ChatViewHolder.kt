/*
 * A chat list row that is a single text view showing one message. Its click listener is set once
 * at creation, and interaction is the host's hook for item clicks.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView

class ChatViewHolder(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    interface Interaction {
        fun onItemClicked()
    }

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 29))
    }

    fun bind(message: String) {
        (itemView as ZTextView).text = message
    }
}
