package com.application.zomato.app

import android.app.Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.WalletManager

internal object AppActionHandler : WalletManager.ActionHandler, RestaurantKitInitialiser.AppHelper {
    override fun handleClickAction(activity: Activity, clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, activity)
    }

    override fun handleActionItemClick(activity: Activity, clickAction: ActionItemData?, source: String?) =
        handleClickAction(activity, clickAction)
}
