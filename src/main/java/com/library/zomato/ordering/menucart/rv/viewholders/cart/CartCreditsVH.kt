/*
 * A cart credits row: a LinearLayout holding one title text, added once at construction. bind sets
 * the title and gives the title and the whole row separate click listeners, both built from this
 * holder and the data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.faq.views.SwitchingClickListener
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.atomiclib.atom.ZTextView

class CartCreditsVH(parent: ViewGroup, val interaction: Interaction) : RecyclerView.ViewHolder(LinearLayout(parent.context)) {
    interface Interaction {
        fun showPopup(popup: CustomAlertPopupData)

        /**
         * By default this just shows the popup, so an implementer only needs showPopup unless a
         * click should behave differently.
         */
        fun onPopupObjectClicked(popup: CustomAlertPopupData) = showPopup(popup)
    }

    private val title = ZTextView(parent.context).also { (itemView as LinearLayout).addView(it) }

    fun bind(data: CartCreditsData) {
        title.text = data.title?.text
        title.setOnClickListener(ThankYouClickListener(5, this, data))
        // The title has its own listener, so a tap on the title goes to that listener and not to
        // this row listener.
        itemView.setOnClickListener(SwitchingClickListener(4, this, data))
    }
}
