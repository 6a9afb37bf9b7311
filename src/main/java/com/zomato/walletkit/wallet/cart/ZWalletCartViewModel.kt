package com.zomato.walletkit.wallet.cart

import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ZWalletCartViewModel : ViewModel() {
    val clickActionEvent = SingleLiveEvent<ActionItemData>()

    fun handleClickActions(action: ActionItemData) {
        clickActionEvent.value = action
    }
}
