package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.TextSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FeedPersonSnippetHolder(context: Context, val listener: Listener?) {
    class Data(val name: String?, val clickAction: ActionItemData?, val trackingDataList: List<String>?) : UniversalRvData

    class ViewModel(val data: Data?)

    interface Listener {
        fun onFeedSnippetType1ItemClicked(clickAction: ActionItemData?, trackingDataList: List<String>?)
    }

    val view = object : TextSnippet<Data>(context, { it.name }, { ActionClickListener(this@FeedPersonSnippetHolder, 23) }) {}
    val viewModel get() = ViewModel(view.item)
}
