package com.library.zomato.ordering.menucart.views

/** How the cart page is laid out; full_page is the cart on its own screen. */
enum class CartConfigMode { full_page }
