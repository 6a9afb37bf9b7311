/*
 * Turns one click action into two signals: a single-delivery event and a LiveData that keeps the
 * latest action.
 */
package com.zomato.walletkit.wallet.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ZWalletCartViewModel : ViewModel() {
    val clickActionEvent = SingleLiveEvent<ActionItemData>()
    val actionTakenLD = MutableLiveData<ActionItemData>()

    fun handleClickActions(action: ActionItemData) {
        // Set first, so its active observers run before the LiveData's.
        clickActionEvent.value = action
        actionTakenLD.value = action
    }
}
