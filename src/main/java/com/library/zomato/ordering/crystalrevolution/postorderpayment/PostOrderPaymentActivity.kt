/*
 * No layout is set: the fetched page's title goes into messageLiveData, which is observed through
 * a SwitchingObserver built from this activity.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.os.Bundle
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageApi

/** Paying for a placed order (its link's "order_id"): the API's answer is told to the user. */
class PostOrderPaymentActivity : FragmentActivity() {
    val messageLiveData = MutableLiveData<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messageLiveData.observe(this, SwitchingObserver(this, 9))
        // A failed fetch, or a page without a title, leaves the message unset, so the observer is
        // never called.
        PageApi.fetch("post_order_payment/" + intent.getStringExtra("order_id"), PageApi.TitledPage::class.java) { it?.title?.let(messageLiveData::setValue) }
    }
}
