package com.zomato.dining.zomatoPayV3.statusPage

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the dining payment status page hands to its host: its click actions, and that its status showed. */
interface ZPayDiningStatusActions {
    fun handleClickAction(clickAction: ActionItemData?, source: String?)

    fun onStatusAnimationStarted()
}
