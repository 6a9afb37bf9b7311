package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.TextSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An ordered product: its name; a tap on its image hands it to [clickListener]. */
class CartOrderItemSnippet(context: Context, val clickListener: ClickListener?) : TextSnippet<CartOrderItemSnippet.Data>(context, { it.name }, { ViewClickDispatcher(it, 7) }) {
    class Data(val name: String?, val imageClickAction: ActionItemData?) : UniversalRvData

    interface ClickListener {
        fun onTypeProductImageClicked(data: Data?)
    }

    val currentData get() = item
}
