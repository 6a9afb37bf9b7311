/*
 * Applies header data, which may be null, to the fragment's main header view and header container,
 * both looked up on each call.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

internal class HeaderDataCallback(private val fragment: BaseCartFragment) : (CartHeaderData?) -> Unit {
    override fun invoke(data: CartHeaderData?) {
        fragment.setHeaderData(fragment.headerView(), data, fragment.headerContainer())
    }
}
