package com.grofers.quickdelivery.base.action

import android.content.Context
import com.grofers.quickdelivery.QuickDeliveryLib
import com.grofers.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the quick delivery kit's actions: a cart change goes to the cart, any other action to the app's resolver. */
object ActionManager {
    @JvmStatic
    fun handleAction(context: Context, action: ActionItemData) {
        val cartChange = action.actionData as? CalvizoModifyCartActionData
        if (cartChange == null) ActionItemResolver.resolve(action, context)
        else cartChange.payload?.add_item?.let { QuickDeliveryLib.getCartRepository().setItem(it) }
    }
}
