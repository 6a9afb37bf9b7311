package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter

class FeedSnippetViewHolder(itemView: LinearLayout, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onFeedActionClicked(position: Int, action: Int)
    }

    init {
        itemView.addView(Button(itemView.context).apply {
            setText(R.string.feed_share)
            setOnClickListener(ViewClickRouter(this@FeedSnippetViewHolder, 24))
        })
    }

    fun onActionClicked(action: Int) = interaction?.onFeedActionClicked(bindingAdapterPosition, action)
}
