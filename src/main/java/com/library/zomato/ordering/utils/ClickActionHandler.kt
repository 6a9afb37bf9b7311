/*
 * Resolves an action item through ActionItemResolver, using the activity given at construction as
 * the context.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ClickActionHandler(private val activity: Activity) {
    fun handle(action: ActionItemData?) = ActionItemResolver.resolve(action, activity)
}
