package com.library.zomato.ordering.dine.checkoutCart.view

import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetCommunicator
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetPageFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** The dine-in checkout, paid through the API. */
class DineCheckoutCartFragment : DineSheetPageFragment("dine/checkout/sheet", 12) {
    class Page(val paymentFailure: DineCartPaymentFailureUIData?, val successAction: ActionItemData? = null)

    val successActionLiveData = MutableLiveData<ActionItemData?>()

    val paymentFailureLiveData = MutableLiveData<DineCartPaymentFailureUIData?>()
    val failureTitle by lazy { TextView(context) }
    val failureMessage by lazy { TextView(context) }
    val failureButton by lazy { Button(context) }
    val tryAgainButton by lazy { Button(context) }
    val failureContainer by lazy { column(requireContext(), failureTitle, failureMessage, failureButton, tryAgainButton).apply { visibility = View.GONE } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ViewGroup).addView(button(view.context, getString(R.string.zpay_pay)) { pay() })
        view.addView(failureContainer)
        paymentFailureLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 10))
        successActionLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 12))
    }

    fun pay() = PageApi.fetch("dine/checkout", Page::class.java) { page ->
        page?.paymentFailure?.let { paymentFailureLiveData.value = it }
        page?.successAction?.let { successActionLiveData.value = it }
    }
}

/** Keeps touches on the failure from the cart under it. */
class DineCheckoutTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent) = true
}

class DineCheckoutBottomSheetCommunicator(fragment: DineCheckoutCartFragment) : DineSheetCommunicator(fragment)
