/*
 * Gets its view model, fills its payment request and recache flag from the arguments, then builds
 * a column of seven text views and a slider, each bound to a LiveData. It also observes a one-time
 * recache event that opens a fixed URI and a dismiss flag that finishes the activity.
 */
package payments.zomato.paymentkit.adcbtouchpoints.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.utils.column
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/** The ADCB touch points page: what to pay with points, for a payment of [ARG_AMOUNT] less [ARG_CREDITS]. */
class ADCBTouchPointsFragment : Fragment() {
    lateinit var viewModel: ADCBTouchPointsViewModel
        private set
    lateinit var slider: SeekBar
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(ADCBTouchPointsViewModel::class.java)
        val args = arguments
        // Amount and credits pass through as nullable strings.
        viewModel.paymentRequest = PaymentRequest(args?.getString(ARG_AMOUNT), args?.getString(ARG_CREDITS))
        // Any text other than "true" in any case, including a missing argument, gives false.
        viewModel.requestData = ADCBTouchPointsViewModel.RequestData(args?.getString(ARG_RECACHE).toBoolean())
        // List order is the on-screen order of the texts.
        val texts = with(viewModel) { listOf(titleLiveData, subtitleLiveData, displayBalanceLiveData, touchPointsSectionMessageLiveData, cardSectionMessageLiveData, minLimitMessageLiveData, termsMessageLiveData) }
            .map { text(inflater, it) }
        slider = SeekBar(inflater.context)
        viewModel.sliderMaxLiveData.observe(viewLifecycleOwner) { slider.max = it }
        // The initial charge sets where the slider starts.
        viewModel.initialChargeLiveData.observe(viewLifecycleOwner) { slider.progress = it }
        // getContentIfNotHandled yields the content once, so a redelivered event does not open the
        // screen again.
        viewModel.recacheEventLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("zomato://card_cvv"))) }
        }
        // A null or false value leaves the screen open.
        viewModel.shouldDismissScreen.observe(viewLifecycleOwner) { if (it == true) activity?.finish() }
        // Skipped when savedInstanceState exists, so recreation does not start another load.
        if (savedInstanceState == null) viewModel.load()
        return column(inflater.context, *texts.toTypedArray(), slider)
    }

    /**
     * Each LiveData gets its own TextView, updated on every new value while the view lives.
     */
    private fun text(inflater: LayoutInflater, data: LiveData<String>) = TextView(inflater.context).also { view -> data.observe(viewLifecycleOwner) { view.text = it } }

    companion object {
        const val ARG_AMOUNT = "amount"
        const val ARG_CREDITS = "credits"
        const val ARG_RECACHE = "recache"
    }
}
