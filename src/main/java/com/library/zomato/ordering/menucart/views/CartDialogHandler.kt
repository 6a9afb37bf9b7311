/*
 * Hands each cart dialog payload straight to the fragment's showCartDialog, with no filtering or
 * changes.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

internal class CartDialogHandler(private val fragment: BaseCartFragment) : (CartDialogData) -> Unit {
    override fun invoke(dialogData: CartDialogData) {
        fragment.showCartDialog(dialogData)
    }
}
