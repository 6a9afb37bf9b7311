/*
 * Passes every action item to the cart view model's handleActionItem with null as the second
 * argument, and does nothing when there is no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class ActionHandler(private val fragment: BaseCartFragment) : (ActionItemData) -> Unit {
    override fun invoke(action: ActionItemData) {
        fragment.getCartViewModel()?.handleActionItem(action, null)
    }
}
