package com.application.zomato.zomatoPayV3.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import paymentgateway.PaymentGateway
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.models.NoCvvDetailsData

class ZomatoPayV3CartFragment : com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment() {
    class PayPage(val noCvvDetails: NoCvvDetailsData? = null)

    val noCvvLD = MutableLiveData<NoCvvDetailsData?>()
    val paymentFailureLD = MutableLiveData<PaymentFailureData?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.addView(button(requireContext(), getString(R.string.zpay_clear), ActionClickListener(this, 6)))
        binding.root.addView(button(requireContext(), getString(R.string.card_pay)) { pay() })
        binding.fragmentContainer = FrameLayout(requireContext()).also { binding.root.addView(it) }
        binding.paymentFailureView = column(requireContext(), ZTextView(requireContext()).apply { id = R.id.tv_fail_title }, ZTextView(requireContext()).apply { id = R.id.tv_fail_subtitle },
            ZButton(requireContext()).apply { id = R.id.btn_retry }, ZButton(requireContext()).apply { id = R.id.btn_change }).also { binding.root.addView(it) }
        noCvvLD.observe(viewLifecycleOwner, DispatchingObserver(this, 9))
        paymentFailureLD.observe(viewLifecycleOwner, LiveDataDispatcher(this, 9))
    }

    fun pay() {
        PageApi.fetch("zpay/pay", PayPage::class.java) { noCvvLD.value = it?.noCvvDetails }
        paymentFailureLD.value = if (PaymentGateway.pay(viewModel.itemCountLD.value?.toDouble() ?: 0.0)) null
        else PaymentFailureData(getString(R.string.cart_payment_failed), getString(R.string.cart_payment_not_made), getString(R.string.try_again), getString(R.string.zpay_change_method))
    }
}
