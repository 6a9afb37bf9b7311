package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A feed post's author row; a tap hands its action and tracking to [listener]. */
class FeedPersonSnippetHolder(context: Context, val listener: Listener?) {
    class Data(val name: String?, val clickAction: ActionItemData?, val trackingDataList: List<String>?) : UniversalRvData

    class ViewModel(val data: Data?)

    interface Listener {
        fun onFeedSnippetType1ItemClicked(clickAction: ActionItemData?, trackingDataList: List<String>?)
    }

    var viewModel: ViewModel? = null
    val view: ZTextView = object : ZTextView(context), DataBindable<Data> {
        override fun setData(data: Data?) = bind(data)
    }.apply { setOnClickListener(ActionClickListener(this@FeedPersonSnippetHolder, 23)) }

    fun bind(data: Data?) {
        viewModel = ViewModel(data)
        view.text = data?.name
    }
}
