/*
 * Receiver for cart next-action data.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

interface CartNextActionListener {
    fun onCartNextAction(data: CartNextActionData)
}
