/*
 * Handles a cart order item update in three steps. It may first show a one-off freebie offer
 * popup. It then pushes the update into the fragment's cart items view. For the instant cart only,
 * it publishes the updated order item on the app event bus with restaurant details added. All
 * state comes from the cart view model's repo through null-safe lookups, so a missing view model
 * or repo skips every step except the view update.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent

internal class OrderUpdateCallback(private val fragment: BaseCartFragment) : (CartOrderUpdateItemData) -> Unit {
    override fun invoke(cartOrderUpdateItemData: CartOrderUpdateItemData) {
        // This is an exact, case-sensitive match, and a null version yields false.
        val isFreebieOfferV2 = fragment.cartViewModel()?.repo?.freebieOfferVersion.equals("v2", ignoreCase = false)
        // The flag must be exactly false; a null from a missing repo skips the popup.
        if (isFreebieOfferV2 && fragment.cartViewModel()?.repo?.autoAddFreebiePopupShown == false) {
            fragment.cartViewModel()?.repo?.selectedItems?.let { selectedItems ->
                val dialogData = fragment.cartViewModel()?.repo?.menuOfferUnlockPopupHandler?.getPopupData(
                    selectedItems,
                    fragment.cartViewModel()?.repo?.dishOffers?.find { it.offerData is FreebieOffer }?.offerData as? FreebieOffer,
                    fragment.cartViewModel()?.repo?.subTotalForFreebieOffer ?: 0.0,
                )
                if (dialogData != null) {
                    fragment.showCustomAlertPopup(dialogData)
                }
            }
            // The flag is set even when there are no selected items or no popup data, so the popup
            // is attempted at most once while the flag stays true.
            fragment.cartViewModel()?.repo?.autoAddFreebiePopupShown = true
        }

        fragment.updateCartOrderItem(fragment.cartItemsView(), cartOrderUpdateItemData)

        fragment.cartViewModel()?.repo?.apply {
            // Instant cart changes are broadcast with the order item filled from the restaurant details
            if (SavedCartIdentifier.INSTANT_CART == cartIdentifier) {
                val repo = this
                AppEventBus.publish(
                    BusEvent(
                        OrderUtils,
                        cartOrderUpdateItemData.cartOrderItemData.orderItem.apply {
                            resImage = repo.restaurant?.thumbimage
                            resId = repo.resId
                            resName = repo.restaurant?.name
                            currency = repo.currency
                            affix = repo.menuInfo?.affix
                        },
                    ),
                )
            }
        }
    }
}
