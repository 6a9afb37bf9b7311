package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** An ordered product: its name; a tap on its image hands it to [clickListener]. */
class CartOrderItemSnippet(context: Context, val clickListener: ClickListener?) : ZTextView(context), DataBindable<CartOrderItemSnippet.Data> {
    class Data(val name: String?, val imageClickAction: ActionItemData?) : UniversalRvData

    interface ClickListener {
        fun onTypeProductImageClicked(data: Data?)
    }

    var currentData: Data? = null

    init {
        setOnClickListener(ViewClickDispatcher(this, 7))
    }

    override fun setData(data: Data?) {
        currentData = data
        text = data?.name
    }
}
