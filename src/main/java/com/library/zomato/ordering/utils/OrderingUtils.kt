package com.library.zomato.ordering.utils

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

object OrderingUtils {
    /** Takes [action] on [activity]'s screen. */
    @JvmStatic
    fun handleActionItem(action: ActionItemData?, activity: FragmentActivity?) = activity?.let { ActionItemResolver.resolve(action, it) }
}
