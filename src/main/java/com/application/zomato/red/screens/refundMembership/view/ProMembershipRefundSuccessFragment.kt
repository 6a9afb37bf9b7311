package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageLoader

/** The membership refund's result from the API; the screen holding it hears the refund's message. */
class ProMembershipRefundSuccessFragment : Fragment() {
    interface RefundSuccessListener {
        fun onRefundSuccess(message: String)
    }

    class Page(val message: String?)

    val refundMessageLiveData = MutableLiveData<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = View(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refundMessageLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 5))
        PageLoader.load("gold/refund", Page::class.java) { page -> page?.message?.let { refundMessageLiveData.value = it } }
    }
}

/** The membership refund page: its status shows the refund's result. */
class ProMembershipRefundFragment : Fragment(), ProMembershipRefundSuccessFragment.RefundSuccessListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = TextView(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(ProMembershipRefundSuccessFragment(), null).commit()
    }

    override fun onRefundSuccess(message: String) {
        (view as TextView).text = message
    }
}
