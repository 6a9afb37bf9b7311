/*
 * Passes cart header data, which may be null, unchanged to the fragment's cart header setter.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

internal class CartHeaderCallback(private val fragment: BaseCartFragment) : (CartHeaderData?) -> Unit {
    override fun invoke(data: CartHeaderData?) {
        fragment.setCartHeaderData(data)
    }
}
