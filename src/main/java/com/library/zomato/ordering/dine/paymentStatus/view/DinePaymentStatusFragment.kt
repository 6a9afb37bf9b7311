package com.library.zomato.ordering.dine.paymentStatus.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.npsreview.view.DispatchRunnable
import com.zomato.ui.lib.utils.TooltipHelper

/** The dine-in payment status page; once shown, a tooltip on its title tells how to switch orders. */
class DinePaymentStatusFragment : Fragment() {
    val tooltipHelperLazy = lazy { TooltipHelper() }
    lateinit var pageHeaderTitle: TextView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dine_payment_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageHeaderTitle = view.findViewById(R.id.page_header_title)
        // The tooltip waits for the title to be laid out; without a message of its own it shows the tour's.
        pageHeaderTitle.post(DispatchRunnable(6, this, arguments?.getString(ARG_TOUR_MESSAGE)))
    }

    companion object {
        const val ARG_TOUR_MESSAGE = "tour_message"
    }
}
