package payments.zomato.paymentkit.retryv2.data

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The retry sheet's bottom: its second button, and the share of the screen the sheet takes (none: as tall as its content). */
class RetrySheetBottomContainer(val bottomButton2: ButtonData? = null, val heightRatio: Double? = null)
