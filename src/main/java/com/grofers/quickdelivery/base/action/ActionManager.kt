/*
 * Turns action data into effects. Deep links start a view intent, cart changes update the shared
 * cart repository, and any other action goes to ActionItemResolver.
 */
package com.grofers.quickdelivery.base.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.grofers.quickdelivery.QuickDeliveryLib
import com.grofers.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

object ActionManager {
    @JvmStatic
    fun performAction(context: Context, action: ActionItemData) {
        // Actions whose data is not a deep link, or whose url is null, are ignored without error.
        // A url no installed app can open makes startActivity throw ActivityNotFoundException.
        val url = (action.actionData as? CalvizoDeeplinkActionData)?.url ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun executeActions(context: Context, actions: List<ActionItemData>?) = actions?.forEach { performAction(context, it) }

    @JvmStatic
    fun handleAction(context: Context, action: ActionItemData) {
        // A cart change without a payload or without add_item does nothing; it never falls back to
        // the resolver.
        val cartChange = action.actionData as? CalvizoModifyCartActionData
        if (cartChange == null) ActionItemResolver.resolve(action, context)
        else cartChange.payload?.add_item?.let { QuickDeliveryLib.getCartRepository().setItem(it) }
    }
}
