package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem
import com.zomato.android.zcommons.popups.CustomAlertPopupData

/** Tells when a cart has unlocked an offer, and with which popup. */
class MenuOfferUnlockPopupHandler {
    /** The freebie's unlock popup, once the cart holds items and its subtotal reaches the offer's minimum. */
    fun getPopupData(
        selectedItems: Map<String, List<OrderItem>>,
        freebieOffer: FreebieOffer?,
        subTotal: Double,
    ): CustomAlertPopupData? =
        freebieOffer?.takeIf { selectedItems.values.any { it.isNotEmpty() } && subTotal >= it.minOrderValue }?.unlockPopupData
}
