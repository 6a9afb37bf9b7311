/*
 * A row holding one ZButton inside a LinearLayout. The row's own click goes through a
 * ViewClickDispatcher built from the holder and 14, set once at creation. bind copies the button
 * text and picks the button's click listener by whether topTextClickListener is set at that
 * moment.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import com.application.zomato.faq.views.SwitchingClickListener
import android.widget.LinearLayout
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

class CartItemViewHolder(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(LinearLayout(parent.context)) {
    interface Interaction {
        fun onButtonClicked(buttonData: ButtonData)

        fun onItemClicked(data: ButtonData?)
    }

    private val button = ZButton(parent.context)

    init {
        (itemView as LinearLayout).addView(button)
        itemView.setOnClickListener(ViewClickDispatcher(this, 14))
    }

    interface TopTextClickListener {
        fun onTopTextClicked(buttonData: ButtonData)
    }

    /**
     * Set this before bind, because bind reads it once; a later change takes effect only on the
     * next bind.
     */
    var topTextClickListener: TopTextClickListener? = null

    fun bind(button: ButtonData) {
        this.button.text = button.text
        this.button.setOnClickListener(if (topTextClickListener != null) SwitchingClickListener(3, this, button) else ThankYouClickListener(4, this, button))
    }
}
