package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Context
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** An ordered item: its name, how many, and the action its tap takes. */
class CartOrderItemSnippetData(val name: String? = null, val quantity: Int = 0, val clickAction: ActionItemData? = null) : UniversalRvData

/** A row showing an ordered item; a tap goes to [cartOrderItemInteraction]. */
class CartOrderItemSnippet(context: Context, val cartOrderItemInteraction: Interaction?) : ZTextView(context), DataBindable<CartOrderItemSnippetData> {
    interface Interaction {
        fun onTypeCardOrderItemClicked(data: CartOrderItemSnippetData?)
    }

    var cartOrderItemData: CartOrderItemSnippetData? = null

    init {
        setOnClickListener(ClickDispatcher(this, 7))
    }

    override fun setData(data: CartOrderItemSnippetData?) {
        cartOrderItemData = data
        text = context.getString(R.string.cart_item_quantity_name, data?.quantity ?: 0, data?.name)
    }
}
