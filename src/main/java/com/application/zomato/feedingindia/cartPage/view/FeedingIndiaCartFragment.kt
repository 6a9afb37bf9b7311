package com.application.zomato.feedingindia.cartPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.utils.button
import payments.zomato.paymentkit.models.NoCvvDetailsData

/** The donation cart: paying with the saved card first tells why it needs no CVV; confirming it starts the payment. */
class FeedingIndiaCartFragment : Fragment() {
    class Page(val noCvvDetails: NoCvvDetailsData?)

    val noCvvLiveData = MutableLiveData<NoCvvDetailsData?>()
    private var page: Page? = null
    val noCvvListener = { view?.isEnabled = false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        button(inflater.context, getString(R.string.cart_pay)) { noCvvLiveData.value = page?.noCvvDetails }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        noCvvLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 3))
        PageLoader.load("feeding_india/cart", Page::class.java) { page = it }
    }
}
