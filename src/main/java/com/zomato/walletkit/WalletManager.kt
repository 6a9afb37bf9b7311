/*
 * A global slot for one click action handler; it stays null until something assigns it.
 */
package com.zomato.walletkit

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

object WalletManager {
    var actionHandler: ActionHandler? = null

    interface ActionHandler {
        fun handleClickAction(activity: Activity, clickAction: ActionItemData?)
    }
}
