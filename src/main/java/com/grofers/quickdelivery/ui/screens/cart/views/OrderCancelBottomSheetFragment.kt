/*
 * A dialog that shows the order-cancel layout and holds its binding only while the view exists.
 * After the view is created, it queues a dispatch carrying a five-second shrink animation.
 */
package com.grofers.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.npsreview.view.DispatchRunnable
import com.grofers.quickdelivery.common.OrderCancelAnimation
import com.grofers.quickdelivery.databinding.OrderCancelBinding

class OrderCancelBottomSheetFragment : DialogFragment() {
    private var binding: OrderCancelBinding? = null

    /**
     * Throws IllegalStateException before onCreateView and after onDestroyView.
     */
    fun requireBinding(): OrderCancelBinding = checkNotNull(binding) { "The sheet has no view" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OrderCancelBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posting defers the work to the view's message queue instead of running it inside
        // onViewCreated.
        view.post(DispatchRunnable(4, this, OrderCancelAnimation(CANCEL_WINDOW_MS)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view tree, because the dialog fragment can
        // outlive its view.
        binding = null
    }

    companion object {
        const val CANCEL_WINDOW_MS = 5000L
    }
}
