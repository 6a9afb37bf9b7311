/*
 * Refreshes the cart with the fragment's current cart state only when the signal is exactly true;
 * false and null are ignored.
 */
package com.library.zomato.ordering.menucart.views

internal class CartRefreshOnTrue(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(refresh: Boolean?) {
        if (refresh == true) {
            fragment.refreshCart(fragment.getCartState())
        }
    }
}
