/*
 * A dialog whose only content is a close button built by the CodeDialogFragment lambda, with
 * clicks going to an ActionClickListener built with this sheet.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview

import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.button

class SpecialInstructionsBottomSheet : CodeDialogFragment({ button(it, getString(R.string.close_button), ActionClickListener(this, 13)) }) {
    companion object {
        @JvmStatic
        fun dismissSheet(sheet: SpecialInstructionsBottomSheet) = sheet.dismiss()
    }
}

