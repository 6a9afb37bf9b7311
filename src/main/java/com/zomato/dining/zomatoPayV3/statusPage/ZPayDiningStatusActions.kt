package com.zomato.dining.zomatoPayV3.statusPage

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ZPayDiningStatusActions {
    fun handleClickAction(clickAction: ActionItemData?, source: String?)

    fun onStatusAnimationStarted()
}
