/*
 * Unpacks cancel-dialog data and asks the fragment to show the cancel dialog with its popup data,
 * source and tap tracking helper.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data

internal class CancelDialogHandler(private val fragment: BaseCartFragment) : (CancelDialogV2Data) -> Unit {
    override fun invoke(cancelViewData: CancelDialogV2Data) {
        val cancelDialogData = cancelViewData.popupData
        val sourceType = cancelViewData.source
        // Both popup data and source must be non-null; if either is missing, the event is dropped
        // and no dialog appears.
        if (cancelDialogData != null && sourceType != null) {
            fragment.showCancelDialog(cancelDialogData, sourceType, cancelViewData.cancelTapTrackHelper)
        }
    }
}
