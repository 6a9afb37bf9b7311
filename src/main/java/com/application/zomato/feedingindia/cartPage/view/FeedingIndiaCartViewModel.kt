package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.data.button.ButtonData
import payments.zomato.paymentkit.models.NoCvvDetailsData

class FeedingIndiaCartViewModel : ViewModel() {
    class CartPage(val amount: Int?, val paymentFailed: Boolean?, val options: List<ButtonData>?, val noCvvDetails: NoCvvDetailsData?)

    val pageLD = MutableLiveData<CartPage>()
    val cartButtonVisibleLD = MutableLiveData<Boolean>()
    val paymentFailedLD = MutableLiveData<Boolean>()

    fun load() = PageApi.fetch("feeding_india/cart", CartPage::class.java) { page ->
        page?.let {
            pageLD.value = it
            cartButtonVisibleLD.value = (it.amount ?: 0) > 0
            paymentFailedLD.value = it.paymentFailed == true
        }
    }

    fun retryPayment() = load()
}
