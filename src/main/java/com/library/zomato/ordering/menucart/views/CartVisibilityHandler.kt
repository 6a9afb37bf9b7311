/*
 * Hides the cart list only for an explicit false; true and null both leave it visible.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

internal class CartVisibilityHandler(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) {
        fragment.getRecyclerView().visibility = if (isVisible == false) View.GONE else View.VISIBLE
    }
}
