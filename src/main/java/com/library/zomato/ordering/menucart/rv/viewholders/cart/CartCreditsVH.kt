package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.atomiclib.atom.ZTextView

class CartCreditsVH(parent: ViewGroup, val interaction: Interaction) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    interface Interaction {
        fun showPopup(popup: CustomAlertPopupData)

        fun onPopupObjectClicked(popup: CustomAlertPopupData) = showPopup(popup)
    }

    fun bind(data: CartCreditsData) {
        (itemView as ZTextView).text = data.title?.text
        itemView.setOnClickListener(ThankYouClickListener(5, this, data))
    }
}
