/*
 * Inflates the payment-status layout, then works from the fragment's arguments, keyed by the
 * companion constants. The header title's post queue gets a DispatchRunnable that carries the
 * optional tour message. A floating server button is added only when an API URL is supplied. A
 * missing key skips only its own step.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.npsreview.view.DispatchRunnable
import com.library.zomato.ordering.menucart.views.ServerFab
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.utils.TooltipHelper

class DinePaymentStatusFragment : Fragment() {
    /**
     * Exposed as the Lazy itself, so callers reach the TooltipHelper through .value, which builds
     * it on first use.
     */
    val tooltipHelperLazy = lazy { TooltipHelper() }
    /**
     * Assigned in onViewCreated, so reading it before then throws.
     */
    lateinit var pageHeaderTitle: TextView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dine_payment_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageHeaderTitle = view.findViewById(R.id.page_header_title)
        // Posting defers the runnable until the title is attached instead of running it inside
        // onViewCreated, and the message may be null.
        pageHeaderTitle.post(DispatchRunnable(6, this, arguments?.getString(ARG_TOUR_MESSAGE)))
        arguments?.getString(ARG_CALL_SERVER)?.let { url ->
            val fab = ServerFab(view.context).apply { setData(ActionItemData(actionData = ApiActionDataWithState(ApiCallActionData(url)))) }
            (view as ViewGroup).addView(fab, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        }
    }

    companion object {
        const val ARG_TOUR_MESSAGE = "tour_message"
        const val ARG_CALL_SERVER = "call_server"
    }
}
