package payments.zomato.paymentkit.retryv2.data

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The retry sheet's bottom: its second button. */
class RetrySheetBottomContainer(val bottomButton2: ButtonData? = null)
