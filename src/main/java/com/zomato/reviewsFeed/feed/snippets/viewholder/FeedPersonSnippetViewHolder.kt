package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.ViewGroup
import com.application.zomato.faq.views.ClickActionListener
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.reviewsFeed.feed.snippets.data.FeedSnippetType3Data
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.ViewModelViewHolder
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

typealias FeedPersonSnippetVH = FeedPersonSnippetViewHolder

class FeedPersonSnippetViewHolder(parent: ViewGroup, val interaction: Interaction?) :
    ViewModelViewHolder<FeedPersonSnippetViewHolder.ViewModel>(ZTextView(parent.context), ViewModel()) {
    interface Interaction {
        fun onFeedSnippetType3PersonDetailsClicked(clickAction: ActionItemData, data: FeedSnippetType3Data?)
    }

    class ViewModel : DataBindable<FeedSnippetType3Data> {
        private var item: FeedSnippetType3Data? = null
        val data get() = item

        override fun setData(data: FeedSnippetType3Data?) {
            item = data
        }
    }

    override fun bind(item: Any?) {
        super.bind(item)
        val data = viewModel?.data
        (itemView as ZTextView).text = data?.person?.text
        data?.personClickAction?.let { itemView.setOnClickListener(ThankYouClickListener(14, this, it)) }
            ?: data?.imageData?.let { itemView.setOnClickListener(ClickActionListener(this, 27)) }
    }

    fun onCleared() = bind(null)
}
