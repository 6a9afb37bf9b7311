/*
 * Relays each non-null cart dialog payload unchanged to the fragment's dialog display method.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

internal class DialogDataCallback(private val fragment: BaseCartFragment) : (CartDialogData) -> Unit {
    override fun invoke(dialogData: CartDialogData) {
        fragment.showCartDialog(dialogData)
    }
}
