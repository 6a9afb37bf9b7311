package com.zomato.restaurantkit.newRestaurant.initialise

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Holds what the host app gives the restaurant kit when it starts. */
object RestaurantKitInitialiser {
    lateinit var appHelper: AppHelper

    /** The app's side of the kit: it takes the actions the kit's screens raise. */
    interface AppHelper {
        fun handleActionItemClick(activity: Activity, clickAction: ActionItemData?, source: String?)
    }
}
