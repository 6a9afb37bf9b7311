package com.library.zomato.ordering.menucart.views

import android.net.Uri
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

interface CartCommunicator {
    fun loadCart()

    fun onCartShown()

    fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel)

    fun openUri(uri: Uri)
}
