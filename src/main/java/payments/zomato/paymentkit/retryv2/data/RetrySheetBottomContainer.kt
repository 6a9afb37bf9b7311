/*
 * The retry sheet's second bottom button and an optional height ratio.
 */
package payments.zomato.paymentkit.retryv2.data

import com.zomato.ui.atomiclib.data.button.ButtonData

class RetrySheetBottomContainer(val bottomButton2: ButtonData? = null, val heightRatio: Double? = null)
