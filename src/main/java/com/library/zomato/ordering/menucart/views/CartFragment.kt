package com.library.zomato.ordering.menucart.views

class CartFragment : BaseCartFragment() {
    override val configMode = CartConfigMode.full_page

    fun onCartRefreshRequested() = refreshCart(getCartState())
}

typealias CartFullPageFragment = CartFragment
