package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Takes the click actions of the snippets it shows. */
interface ActionDataHandler {
    fun handleActionData(actionItemData: ActionItemData?)
}
