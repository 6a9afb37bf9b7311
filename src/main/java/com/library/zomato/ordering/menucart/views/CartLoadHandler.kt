/*
 * Asks the fragment's cart communicator to load the cart on every event.
 */
package com.library.zomato.ordering.menucart.views

internal class CartLoadHandler(private val fragment: BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(event: Void?) {
        fragment.getCartCommunicator().loadCart()
    }
}
