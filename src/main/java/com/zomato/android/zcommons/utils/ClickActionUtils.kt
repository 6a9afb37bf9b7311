/*
 * A static entry point that passes a click action, its context and an optional flow type straight
 * to the given ActionItemResolver.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

object ClickActionUtils {
    @JvmStatic
    fun handleClickAction(handler: ActionItemResolver, action: ActionItemData?, context: Context, flowType: FLOW_TYPE? = null) = handler.resolve(action, context, flowType)
}
