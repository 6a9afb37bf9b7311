/*
 * A cart row that shows the title from CartUserInfoData. Its click handling depends on whether the
 * data has a right button, and handleClickAction passes an action to ActionItemResolver along with
 * the view's context.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.SwitchingClickListener
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartActionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    fun bind(data: CartUserInfoData) {
        (itemView as ZTextView).text = data.title?.text
        // A non-null rightButton selects SwitchingClickListener, otherwise ThankYouClickListener;
        // both receive this holder and the data, and the choice is made again on every bind.
        itemView.setOnClickListener(if (data.rightButton != null) SwitchingClickListener(5, data, this) else ThankYouClickListener(6, this, data))
    }

    fun handleClickAction(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, itemView.context)
    }
}
