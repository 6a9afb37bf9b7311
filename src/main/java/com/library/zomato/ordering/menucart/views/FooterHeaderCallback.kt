/*
 * Applies header data, which may be null, to the fragment's footer header view and footer
 * container, both fetched from the fragment on each call.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

internal class FooterHeaderCallback(private val fragment: BaseCartFragment) : (CartHeaderData?) -> Unit {
    override fun invoke(data: CartHeaderData?) {
        fragment.setHeaderData(fragment.footerHeaderView(), data, fragment.footerHeaderContainer())
    }
}
