package com.library.zomato.ordering.menucart.repo

/** Whether a cart refresh runs now, in sight of the user, or waits until the cart is back in front. */
enum class CartMode { FOREGROUND, BACKGROUND }
