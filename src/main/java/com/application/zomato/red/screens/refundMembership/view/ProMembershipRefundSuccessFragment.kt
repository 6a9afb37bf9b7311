package com.application.zomato.red.screens.refundMembership.view

import android.view.View
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageApi
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.utils.CodeFragment

/** The membership refund's result from the API, told to the screen holding it. */
class ProMembershipRefundSuccessFragment : CodeFragment({ context ->
    with(this as ProMembershipRefundSuccessFragment) {
        refundMessageLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 5))
        PageApi.fetch("gold/refund", PageLoader.TitledPage::class.java) { page -> page?.title?.let { refundMessageLiveData.value = it } }
        View(context)
    }
}) {
    interface RefundSuccessListener {
        fun onRefundSuccess(message: String)
    }

    val refundMessageLiveData = MutableLiveData<String>()
}

/** The membership refund page, showing the refund's result. */
class ProMembershipRefundFragment : CodeFragment({ context ->
    if (childFragmentManager.fragments.isEmpty()) childFragmentManager.beginTransaction().add(ProMembershipRefundSuccessFragment(), null).commit()
    TextView(context)
}), ProMembershipRefundSuccessFragment.RefundSuccessListener {
    override fun onRefundSuccess(message: String) {
        (view as TextView).text = message
    }
}
