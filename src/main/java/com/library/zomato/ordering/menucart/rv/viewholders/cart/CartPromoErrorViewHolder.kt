/*
 * Shows a promo error message in the given TextView, with a click listener built from this holder
 * and the data. The listener may be null, and its callback takes a nullable state string.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.drawer.DrawerClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData

class CartPromoErrorViewHolder(val textView: TextView, val listener: Listener?) : RecyclerView.ViewHolder(textView) {
    interface Listener {
        fun onPromoErrorClicked(state: String?)
    }

    fun bind(data: CartPromoErrorData) {
        textView.text = data.message
        textView.setOnClickListener(DrawerClickListener(1, this, data))
    }
}
