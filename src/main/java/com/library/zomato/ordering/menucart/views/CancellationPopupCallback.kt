/*
 * Hands each cancellation popup payload straight to the fragment to show; the parameter is
 * non-null, so every call reaches it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData

internal class CancellationPopupCallback(private val fragment: BaseCartFragment) : (CartBillItemPopupData) -> Unit {
    override fun invoke(cancellationData: CartBillItemPopupData) {
        fragment.showCancellationPopup(cancellationData)
    }
}
