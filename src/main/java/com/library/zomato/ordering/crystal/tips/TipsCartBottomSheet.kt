package com.library.zomato.ordering.crystal.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import paymentgateway.PaymentGateway
import payments.zomato.paymentkit.basePaymentHelper.PaymentResult

/** Tipping the rider: a failed page hides the pay button; a tip paid through the gateway tells the screen and closes the sheet. */
class TipsCartBottomSheet : DialogFragment() {
    interface Listener {
        fun onPaymentCompleted()

        fun onSuccessAction(action: ActionItemData)
    }

    class TipsPage(val amount: Double? = null)

    class TipsViewModel : ViewModel() {
        val overlayLiveData = MutableLiveData<NitroOverlayData?>()
        val paymentResultLiveData = MutableLiveData<PaymentResult?>()
        private var page: TipsPage? = null

        fun load() = PageApi.fetch("crystal/tips", TipsPage::class.java) {
            page = it
            overlayLiveData.value = NitroOverlayData().apply { setOverlayType(if (it == null) 1 else 0) }
        }

        fun onErrorStateShown() = OrderingTracker.trackEvent("TipsErrorShown")

        fun pay() {
            if (PaymentGateway.pay(page?.amount ?: 0.0)) PageApi.fetch("crystal/tips/status", TipsPaymentStatusResponse::class.java) { paymentResultLiveData.value = it ?: TipsPaymentStatusResponse() }
        }
    }

    lateinit var overlay: BaseNitroOverlay
    lateinit var cartButtonContainer: View
    var listener: Listener? = null
    var dismissedAfterPayment = false

    fun requireViewModel() = ViewModelProvider(this).get(TipsViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        overlay = BaseNitroOverlay(inflater.context)
        cartButtonContainer = button(inflater.context, getString(R.string.tip_pay)) { requireViewModel().pay() }
        return column(inflater.context, overlay, cartButtonContainer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listener = parentFragment as? Listener ?: activity as? Listener
        requireViewModel().overlayLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 10))
        requireViewModel().paymentResultLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 11))
        if (savedInstanceState == null) requireViewModel().load()
    }
}
