/*
 * Reacts to a checkout signal in two steps: it first shows or hides the checkout button's tooltip,
 * then either refills the cart list or scrolls it back to the top. Only a true signal can show the
 * tooltip, and any other value hides the tooltip anchor. Nothing happens to the tooltip when the
 * fragment has no cart button.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.zomato.android.zcommons.utils.TooltipHelper

internal class CheckoutButtonHandler(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(signal: Boolean?) {
        fragment.getCartButton()?.let { button ->
            val views = button.views
            // All four conditions must hold: a true signal, the button's showCheckoutTooltip flag,
            // a passed cooldown since lastTooltipShownTime, and permission for this tooltip key.
            if (signal == true && button.showCheckoutTooltip &&
                TooltipHelper.hasCooldownPassed(button.lastTooltipShownTime) &&
                TooltipHelper.canShow("cart_checkout_button")
            ) {
                // The time is stored before the tooltip is shown, so the next cooldown check reads
                // this show time.
                button.lastTooltipShownTime = System.currentTimeMillis()
                button.checkoutTooltip = TooltipHelper.showTooltip(
                    views.tooltipAnchor,
                    TooltipHelper.DEFAULT_POSITION,
                    TooltipHelper.DEFAULT_DURATION,
                    "cart_checkout_button",
                    button.cartButtonData?.messageText
                )
            } else {
                views.tooltipAnchor.visibility = View.GONE
            }
        }
        // True refills the adapter from the latest cart data in full-page mode only. False or null
        // scrolls the list back to the top.
        if (signal == true) {
            if (fragment.getCartViewModel()?.configMode == CartConfigMode.full_page) {
                fragment.getCartViewModel()?.updateCartData?.value?.list?.let { data ->
                    fragment.getCartAdapter().clearItems()
                    fragment.getCartAdapter().addItems(data)
                }
            }
        } else {
            fragment.getRecyclerView().smoothScrollToPosition(0)
        }
    }
}
