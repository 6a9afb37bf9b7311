package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.column

/** What the order saves, and the button that checks it out. */
class SavingsData(val title: String? = null, val bottomButton2Data: ButtonData? = null)

/** A row showing the savings; its button goes to [checkoutButtonClicked]. */
class SavingsViewHolder(parent: ViewGroup, val checkoutButtonClicked: CheckoutButtonClicked?) :
    RecyclerView.ViewHolder(parent.context.column(TextView(parent.context), ZButton(parent.context))) {
    interface CheckoutButtonClicked {
        fun onBottomButtonClicked(buttonData: ButtonData?)
    }

    var data: SavingsData? = null

    fun bind(data: SavingsData?) {
        this.data = data
        val row = itemView as ViewGroup
        (row.getChildAt(0) as TextView).text = data?.title
        (row.getChildAt(1) as TextView).apply {
            text = data?.bottomButton2Data?.text
            setOnClickListener(ClickDispatcher(this@SavingsViewHolder, 13))
        }
    }
}
