package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.os.Bundle
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageLoader

/** Paying for an order after it was placed (its link's "order_id"): the API's answer is told to the user. */
class PostOrderPaymentActivity : FragmentActivity() {
    class Page(val message: String?)

    val messageLiveData = MutableLiveData<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messageLiveData.observe(this, SwitchingObserver(this, 9))
        PageLoader.load("post_order_payment/" + intent.getStringExtra("order_id"), Page::class.java) { messageLiveData.value = it?.message }
    }
}
