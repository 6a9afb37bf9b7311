/*
 * On any event, checks the cart: an empty cart sets the empty-cart event back to null, and a
 * non-empty one refetches the cart.
 */
package com.library.zomato.ordering.menucart.views

internal class CartEmptyHandler(private val fragment: BaseCartFragment) : (Any) -> Unit {
    override fun invoke(event: Any) {
        fragment.getCartViewModel()?.let {
            val cartModel = it.cart
            if (cartModel.isCartEmpty()) {
                it.emptyCartEvent.value = null
            } else {
                cartModel.fetchCart()
            }
        }
    }
}
