/*
 * Runs the fragment's own show-cart step first, then tells the communicator that the cart is
 * shown.
 */
package com.library.zomato.ordering.menucart.views

internal class CartShowHandler(private val fragment: BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(event: Void?) {
        fragment.onShowCart()
        fragment.getCartCommunicator().onCartShown()
    }
}
