/*
 * Retries the cart load through the view model, and does nothing when there is none.
 */
package com.library.zomato.ordering.menucart.views

internal class CartRetryHandler(private val fragment: BaseCartFragment) : (Any) -> Unit {
    override fun invoke(event: Any) {
        fragment.getCartViewModel()?.retryCartLoad()
    }
}
