package com.library.zomato.ordering.menucart.views

import android.content.Context
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A cart list row: the dish and how many. */
class CartOrderItemView(context: Context) : ZTextView(context), DataBindable<CartOrderItemData> {
    init {
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    override fun setData(data: CartOrderItemData?) {
        text = data?.orderItem?.let { context.getString(R.string.cart_item_quantity_name, it.quantity, it.item_name) }
    }
}
