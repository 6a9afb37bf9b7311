package com.grofers.quickdelivery

import com.grofers.quickdelivery.service.database.cart.CartRepository

/** The quick delivery kit's shared parts. */
object QuickDeliveryLib {
    private val cartRepository = CartRepository()

    @JvmStatic
    fun getCartRepository() = cartRepository
}
