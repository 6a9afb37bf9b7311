/*
 * Dispatches a cart next action to the fragment's next-action handler.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

internal class NextActionCallback(private val fragment: BaseCartFragment) : (CartNextActionData?) -> Unit {
    override fun invoke(data: CartNextActionData?) {
        // A null action is dropped here, so the handler only receives non-null data.
        data?.let { nextAction ->
            fragment.nextActionHandler().handleNextAction(nextAction)
        }
    }
}
