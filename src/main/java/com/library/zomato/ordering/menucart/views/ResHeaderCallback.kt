/*
 * Forwards restaurant header data, which may be null, to the fragment's restaurant header setter.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CartResHeader

internal class ResHeaderCallback(private val fragment: BaseCartFragment) : (CartResHeader?) -> Unit {
    override fun invoke(header: CartResHeader?) {
        fragment.setResHeaderData(header)
    }
}
