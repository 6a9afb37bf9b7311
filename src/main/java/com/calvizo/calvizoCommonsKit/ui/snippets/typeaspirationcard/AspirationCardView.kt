package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A product card; a tap hands it to [interaction]. */
class AspirationCardView(context: Context, val interaction: Interaction?) : ZTextView(context), DataBindable<AspirationCardView.Data> {
    class Data(val title: String?, val clickAction: ActionItemData?) : UniversalRvData

    interface Interaction {
        fun onTypeBaseProductCardItemClicked(data: Data?)
    }

    var cardData: Data? = null

    init {
        setOnClickListener(ViewClickDispatcher(this, 8))
    }

    override fun setData(data: Data?) {
        cardData = data
        text = data?.title
    }
}
