package com.grofers.quickdelivery.base.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the quick delivery kit's actions: a deeplink action opens its url. */
object ActionManager {
    @JvmStatic
    fun performAction(context: Context, action: ActionItemData) {
        val url = (action.actionData as? CalvizoDeeplinkActionData)?.url ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun executeActions(context: Context, actions: List<ActionItemData>?) = actions?.forEach { performAction(context, it) }
}
