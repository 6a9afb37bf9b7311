package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A cart item's button; a tap hands the button to [interaction]. */
class CartItemViewHolder(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(ZButton(parent.context)) {
    interface Interaction {
        fun onButtonClicked(buttonData: ButtonData)
    }

    interface TopTextClickListener {
        fun onTopTextClicked(buttonData: ButtonData)
    }

    /** Takes taps on the item's top text, when it has one. */
    var topTextClickListener: TopTextClickListener? = null

    fun bind(button: ButtonData) {
        (itemView as ZButton).text = button.text
        itemView.setOnClickListener(ThankYouClickListener(4, this, button))
    }
}
