package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

/** A screen that takes a cart's next action once it is paid. */
interface CartNextActionListener {
    fun onCartNextAction(data: CartNextActionData)
}
