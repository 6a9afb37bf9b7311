package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.content.Context
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class RestaurantAdapterInteractionImpl(private val context: Context) {
    fun handleActionItem(action: ActionItemData?) = ActionItemResolver.resolve(action, context)
}
