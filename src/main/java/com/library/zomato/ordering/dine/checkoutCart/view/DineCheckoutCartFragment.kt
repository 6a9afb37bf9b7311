package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.PageLoader
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** The dine-in checkout: paying asks the API, whose failure covers the cart until the user dismisses it or tries again. */
class DineCheckoutCartFragment : Fragment() {
    class Page(val paymentFailure: DineCartPaymentFailureUIData?)

    val paymentFailureLiveData = MutableLiveData<DineCartPaymentFailureUIData?>()
    var failureContainer: View? = null
    var failureTitle: TextView? = null
    var failureMessage: TextView? = null
    var failureButton: Button? = null
    var tryAgainButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        failureTitle = TextView(context)
        failureMessage = TextView(context)
        failureButton = Button(context)
        tryAgainButton = Button(context)
        failureContainer = column(context, failureTitle!!, failureMessage!!, failureButton!!, tryAgainButton!!).apply { visibility = View.GONE }
        return column(context, button(context, getString(R.string.cart_pay)) { pay() }, failureContainer!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = paymentFailureLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 10))

    fun pay() = PageLoader.load("dine/checkout", Page::class.java) { page -> page?.paymentFailure?.let { paymentFailureLiveData.value = it } }
}

/** Keeps touches on the failure from reaching the cart under it. */
class DineCheckoutTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: android.view.MotionEvent) = true
}
