package payments.zomato.paymentkit.retryv2.ui

import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The retry sheet's state: each action tapped is posted to [clickActionEvent] for the sheet to take. */
class RetryV2ViewModel : ViewModel() {
    val clickActionEvent = SingleLiveEvent<ActionItemData?>()

    fun handleClickAction(action: ActionItemData?) {
        clickActionEvent.value = action
    }
}
