/*
 * Holds a single click-action event. handleClickAction sets it, null included, for the sheet's
 * observer.
 */
package payments.zomato.paymentkit.retryv2.ui

import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

class RetryV2ViewModel : ViewModel() {
    val clickActionEvent = SingleLiveEvent<ActionItemData?>()

    fun handleClickAction(action: ActionItemData?) {
        clickActionEvent.value = action
    }
}
