/*
 * Shows one cart line as a row: a fixed photo label followed by a text built from the item's
 * quantity and name. The bound data is kept on the view so that click handling can read it later.
 * The two nested interfaces are the callback types a host passes in for item clicks and image
 * clicks. Until setData runs, currentData is null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CartOrderItemSnippetData(val name: String? = null, val quantity: Int = 0, val clickAction: ActionItemData? = null, val imageClickAction: ActionItemData? = null) : UniversalRvData

class CartOrderItemSnippet(context: Context, val cartOrderItemInteraction: Interaction?, val clickListener: ClickListener? = null) : LinearLayout(context), DataBindable<CartOrderItemSnippetData> {
    interface Interaction {
        fun onTypeCardOrderItemClicked(data: CartOrderItemSnippetData?)
    }

    interface ClickListener {
        fun onTypeProductImageClicked(data: CartOrderItemSnippetData?)
    }

    /**
     * Holds the last value passed to setData, null included; currentData reads this same field.
     */
    var cartOrderItemData: CartOrderItemSnippetData? = null
    val currentData get() = cartOrderItemData
    private val name = ZTextView(context).apply { setOnClickListener(ClickDispatcher(this@CartOrderItemSnippet, 7)) }

    init {
        // Added first, so the photo label comes before the name in the row. Its text is fixed and
        // never changes with the data.
        addView(ZTextView(context).apply { setText(R.string.camera_photo); setOnClickListener(ViewClickDispatcher(this@CartOrderItemSnippet, 7)) })
        addView(name)
    }

    override fun setData(data: CartOrderItemSnippetData?) {
        cartOrderItemData = data
        // Null data and a zero quantity both format as 0, and a null name reaches the format as
        // null. For quantity 2 and name Rice, the resource is filled with 2 and Rice.
        name.text = context.getString(R.string.cart_item_quantity_name, data?.quantity ?: 0, data?.name)
    }
}
