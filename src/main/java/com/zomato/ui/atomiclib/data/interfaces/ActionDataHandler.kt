/*
 * Receiver for an action item, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionDataHandler {
    fun handleActionData(actionItemData: ActionItemData?)
}
