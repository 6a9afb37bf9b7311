/*
 * Turns a click into an action on the held view model, chosen by type. Type 0 retries the generic
 * form, 1 retries the bottom sheet, and any other value fetches listing data. A viewModel that
 * doesn't match its type throws at the cast.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetVMImpl
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.ui.atomiclib.data.interfaces.ClickListener

class ViewModelClickListener(val viewModel: ViewModel, val type: Int) :
    ClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> (viewModel as GenericFormViewModel).onRetryClicked()
            1 -> (viewModel as GenericBottomSheetVMImpl).onRetryClicked()
            else -> (viewModel as GenericListingViewModel).fetchData()
        }
    }
}
