/*
 * Returns the freebie offer's unlock popup only when some item list is non-empty and the subtotal
 * reaches minOrderValue. For example, a subtotal of 199 against a minimum of 200 gives null.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem
import com.zomato.android.zcommons.popups.CustomAlertPopupData

class MenuOfferUnlockPopupHandler {
    fun getPopupData(
        selectedItems: Map<String, List<OrderItem>>,
        freebieOffer: FreebieOffer?,
        subTotal: Double,
    ): CustomAlertPopupData? =
        freebieOffer?.takeIf { selectedItems.values.any { it.isNotEmpty() } && subTotal >= it.minOrderValue }?.unlockPopupData
}
