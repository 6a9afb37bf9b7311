/*
 * Resolves an action item against the given activity. A null activity skips the call and returns
 * null.
 */
package com.library.zomato.ordering.utils

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

object OrderingUtils {
    @JvmStatic
    fun handleActionItem(action: ActionItemData?, activity: FragmentActivity?) = activity?.let { ActionItemResolver.resolve(action, it) }
}
