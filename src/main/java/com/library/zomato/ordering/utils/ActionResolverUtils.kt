package com.library.zomato.ordering.utils

import android.content.Context
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

object ActionResolverUtils {
    @JvmStatic
    fun resolveActionItem(actionItemData: ActionItemData?, context: Context, flowType: FLOW_TYPE? = null) = ActionItemResolver.resolve(actionItemData, context, flowType)
}
