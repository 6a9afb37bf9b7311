package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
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

/** The dine-in checkout: paying asks the API, whose failure covers the cart until the user dismisses it or tries again. */
class DineCheckoutCartFragment : DineSheetPageFragment("dine/checkout/sheet", 12) {
    class Page(val paymentFailure: DineCartPaymentFailureUIData?)

    val paymentFailureLiveData = MutableLiveData<DineCartPaymentFailureUIData?>()
    var failureContainer: View? = null
    var failureTitle: TextView? = null
    var failureMessage: TextView? = null
    var failureButton: Button? = null
    var tryAgainButton: Button? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        failureTitle = TextView(context)
        failureMessage = TextView(context)
        failureButton = Button(context)
        tryAgainButton = Button(context)
        failureContainer = column(context, failureTitle!!, failureMessage!!, failureButton!!, tryAgainButton!!).apply { visibility = View.GONE }
        (view as ViewGroup).addView(button(context, getString(R.string.cart_pay)) { pay() })
        view.addView(failureContainer)
        paymentFailureLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 10))
    }

    fun pay() = PageApi.fetch("dine/checkout", Page::class.java) { page -> page?.paymentFailure?.let { paymentFailureLiveData.value = it } }
}

/** Keeps touches on the failure from reaching the cart under it. */
class DineCheckoutTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: android.view.MotionEvent) = true
}

class DineCheckoutBottomSheetCommunicator(fragment: DineCheckoutCartFragment) : DineSheetCommunicator(fragment)
