package com.zomato.restaurantkit.newRestaurant.initialise

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

object RestaurantKitInitialiser {
    lateinit var appHelper: AppHelper

    interface AppHelper {
        fun handleActionItemClick(activity: Activity, clickAction: ActionItemData?, source: String?)
    }
}
