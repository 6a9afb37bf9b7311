/*
 * Text snippet bound through setData: it shows the data's title text and gives clicks to
 * ThankYouClickListener with kind 1, this view and the data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.content.Context
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CartDeliveryInstructionSnippet(context: Context) : ZTextView(context), DataBindable<CartDeliveryInstructionData> {
    var interaction: Interaction? = null

    interface Interaction {
        fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?)
    }

    override fun setData(data: CartDeliveryInstructionData?) {
        text = data?.title?.text
        // Each bind replaces the previous listener, so a reused view never keeps an old item's
        // data.
        setOnClickListener(ThankYouClickListener(1, this, data))
    }
}
