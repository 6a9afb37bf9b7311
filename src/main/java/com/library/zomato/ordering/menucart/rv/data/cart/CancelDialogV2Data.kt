/*
 * Bundles a cancel popup, its source and a tracker for cancel taps; all three are optional.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.android.zcommons.popups.CustomAlertPopupData

class CancelDialogV2Data(
    val popupData: CustomAlertPopupData? = null,
    val source: String? = null,
    val cancelTapTrackHelper: CancelTapTrackHelper? = null,
)
