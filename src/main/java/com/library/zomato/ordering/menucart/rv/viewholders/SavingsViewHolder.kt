/*
 * Lays out three buttons in a column: right, checkout and bottom, in that child order. bind saves
 * the data, then sets each button's text and click listener, and hides the right button when it
 * has no data. The interaction may be null, and checkoutButtonClicked defaults to null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.ClickActionListener
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SavingsViewHolder(parent: ViewGroup, val interaction: Interaction?, val checkoutButtonClicked: CheckoutButtonClicked? = null) :
    RecyclerView.ViewHolder(column(parent.context, ZButton(parent.context), ZButton(parent.context), ZButton(parent.context))) {
    class SavingsData(val rightButtonData: ButtonData? = null, val loaderSourceId: String? = null, val bottomButton2Data: ButtonData? = null, val bottomButtonData: ButtonData? = null) : UniversalRvData

    interface Interaction {
        fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?)

        fun onBottomButtonClicked(buttonData: ButtonData?)
    }

    interface CheckoutButtonClicked {
        fun onBottomButtonClicked(buttonData: ButtonData?)
    }

    /**
     * The setter is private, so only bind changes the data; savingsData is a read-only alias for
     * it.
     */
    var data: SavingsData? = null
        private set
    val savingsData get() = data

    fun bind(data: SavingsData) {
        this.data = data
        // Takes the first three children by index, which depends on the buttons being added in
        // constructor order: right, checkout, bottom.
        val (right, checkout, bottom) = (0..2).map { (itemView as ViewGroup).getChildAt(it) as ZButton }
        right.text = data.rightButtonData?.text
        // Only the right button changes visibility; checkout and bottom stay visible and show null
        // text when their data is missing.
        right.visibility = if (data.rightButtonData == null) View.GONE else View.VISIBLE
        // All three listeners are created again on every bind and replace the previous ones.
        right.setOnClickListener(ClickActionListener(this, 14))
        checkout.text = data.bottomButton2Data?.text
        checkout.setOnClickListener(ClickDispatcher(this, 13))
        bottom.text = data.bottomButtonData?.text
        bottom.setOnClickListener(ViewClickDispatcher(this, 15))
    }
}
