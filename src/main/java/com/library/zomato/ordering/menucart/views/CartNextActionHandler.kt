package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

/** Carries out the cart's next action through its view model. */
class CartNextActionHandler(private val fragment: BaseCartFragment) {
    fun handleNextAction(data: CartNextActionData) {
        data.actionData?.let { fragment.getCartViewModel()?.handleActionItem(it, null) }
    }
}
