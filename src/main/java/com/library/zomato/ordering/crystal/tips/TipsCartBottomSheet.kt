package com.library.zomato.ordering.crystal.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** The rider's tip for an order (the link's "order_id"): paying it tells that the payment is processing until the API answers. */
class TipsCartBottomSheet : DialogFragment() {
    lateinit var refreshProgressContainer: View
    lateinit var processingPaymentText: TextView
    val processingTextLiveData = MutableLiveData<ZTextData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        processingPaymentText = TextView(context)
        refreshProgressContainer = column(context, processingPaymentText).apply { visibility = View.GONE }
        return column(context, button(context, getString(R.string.tips_pay)) { pay() }, refreshProgressContainer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = processingTextLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 11))

    private fun pay() {
        processingTextLiveData.value = ZTextData.create(23, TextData(getString(R.string.tips_processing)))
        PageApi.fetch("crystal/tip/pay?order_id=" + arguments?.getString("order_id"), Any::class.java) { processingTextLiveData.value = null }
    }
}
