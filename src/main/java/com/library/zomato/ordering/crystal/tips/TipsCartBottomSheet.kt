package com.library.zomato.ordering.crystal.tips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import paymentgateway.PaymentGateway
import payments.zomato.paymentkit.basePaymentHelper.PaymentResult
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

/** The rider's tip for an order, paid through the gateway. */
class TipsCartBottomSheet : DialogFragment() {
    lateinit var refreshProgressContainer: View
    lateinit var processingPaymentText: TextView
    val processingTextLiveData = MutableLiveData<ZTextData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        processingPaymentText = TextView(context)
        refreshProgressContainer = column(context, processingPaymentText).apply { visibility = View.GONE }
        overlay = BaseNitroOverlay(context)
        cartButtonContainer = button(context, getString(R.string.tips_pay)) { pay() }
        return column(context, overlay, cartButtonContainer, refreshProgressContainer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        processingTextLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 11))
        listener = parentFragment as? Listener ?: activity as? Listener
        requireViewModel().overlayLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 10))
        requireViewModel().paymentResultLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 11))
        if (savedInstanceState == null) requireViewModel().load()
    }

    interface Listener {
        fun onPaymentCompleted()

        fun onSuccessAction(action: ActionItemData)
    }

    class TipsViewModel : ViewModel() {
        val overlayLiveData = MutableLiveData<NitroOverlayData?>()
        val paymentResultLiveData = MutableLiveData<PaymentResult?>()

        fun load() = PageApi.fetch("crystal/tips", Any::class.java) { overlayLiveData.value = NitroOverlayData().apply { setOverlayType(if (it == null) 1 else 0) } }

        fun onErrorStateShown() = OrderingTracker.trackEvent("TipsErrorShown")
    }

    lateinit var overlay: BaseNitroOverlay
    lateinit var cartButtonContainer: View
    var listener: Listener? = null
    var dismissedAfterPayment = false

    fun requireViewModel() = ViewModelProvider(this).get(TipsViewModel::class.java)

    private fun pay() {
        processingTextLiveData.value = ZTextData.create(23, TextData(getString(R.string.tips_processing)))
        PageApi.fetch("crystal/tip/pay?order_id=" + arguments?.getString("order_id"), TipsPaymentStatusResponse::class.java) {
            processingTextLiveData.value = null
            if (it != null && PaymentGateway.pay(0.0)) requireViewModel().paymentResultLiveData.value = it
        }
    }
}
