/*
 * Callbacks the cart fragment needs from its host activity; BaseCartFragment casts the activity to
 * this type, so every host must implement it.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment

interface CartCommunicator {
    fun loadCart()

    fun onCartShown()

    fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel)

    fun openUri(uri: Uri)

    fun openOrderScheduleSelector(initModel: OrderScheduleSelectorFragment.InitModel, listener: OrderScheduleSelectorFragment.Listener)
}
