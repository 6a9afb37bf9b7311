/*
 * Passes a next action's ActionItemData to the view model's handleActionItem with a null second
 * argument; data without an action is ignored.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

class CartNextActionHandler(private val fragment: BaseCartFragment) {
    fun handleNextAction(data: CartNextActionData) {
        data.actionData?.let { fragment.getCartViewModel()?.handleActionItem(it, null) }
    }
}
