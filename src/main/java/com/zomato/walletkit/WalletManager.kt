package com.zomato.walletkit

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The wallet kit's link to the host app, which sets [actionHandler] when it starts. */
object WalletManager {
    var actionHandler: ActionHandler? = null

    /** Takes the actions the wallet's screens raise. */
    interface ActionHandler {
        fun handleClickAction(activity: Activity, clickAction: ActionItemData?)
    }
}
