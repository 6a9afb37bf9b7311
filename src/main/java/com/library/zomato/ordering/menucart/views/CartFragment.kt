package com.library.zomato.ordering.menucart.views

/** The cart on a page of its own. */
class CartFragment : BaseCartFragment() {
    override val configMode = CartConfigMode.full_page

    fun onCartRefreshRequested() = refreshCart(getCartState())
}

typealias CartFullPageFragment = CartFragment
