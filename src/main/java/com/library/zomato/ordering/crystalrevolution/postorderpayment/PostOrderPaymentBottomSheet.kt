/*
 * Sheet showing one pay button whose clicks go to a ClickActionListener built from this sheet.
 * PaymentView, created along with each view, resolves the ACTION argument as a deeplink action
 * against this sheet's context.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.button

class PostOrderPaymentBottomSheet : DialogFragment() {
    inner class PaymentView {
        /**
         * Being inner, it reads the sheet's current arguments; requireContext throws once the
         * sheet is detached.
         */
        fun act() = ActionItemResolver.resolve(ActionItemData("deeplink", arguments?.getString(ACTION)), requireContext())
    }

    var mView: PaymentView? = null
    var hasClickedPrimaryCTA = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = PaymentView()
        return button(requireContext(), getString(R.string.post_order_pay), ClickActionListener(this, 10))
    }

    companion object {
        const val ACTION = "action"
    }
}
