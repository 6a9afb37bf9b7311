/*
 * Opens the gold plan page through the cart communicator, using the bottom sheet's init model
 * exactly as it was received.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

internal class GoldPlanHandler(private val fragment: BaseCartFragment) : (GoldPlanBottomSheetFragment.InitModel) -> Unit {
    override fun invoke(initModel: GoldPlanBottomSheetFragment.InitModel) {
        fragment.getCartCommunicator().openGoldPlanPage(initModel)
    }
}
