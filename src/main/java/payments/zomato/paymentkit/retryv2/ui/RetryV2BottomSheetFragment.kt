/*
 * A dialog fragment that shows one ZButton in a FrameLayout, labelled from the payment/retry
 * reply. It gets RetryV2ViewModel from a provider scoped to itself and resolves each click action
 * the model emits against the host activity. Work tied to the view is posted, so it runs on the
 * main queue after onViewCreated returns.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.x2
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.npsreview.view.DispatchRunnable
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer

class RetryV2BottomSheetFragment : DialogFragment() {
    var viewModel: RetryV2ViewModel? = null
        private set

    /**
     * Read from the height_ratio argument on each access: "0.8" gives 0.8, while a missing or
     * unparsable value gives DEFAULT_HEIGHT_RATIO, 0.6.
     */
    val heightRatio: Double
        get() = arguments?.getString(ARG_HEIGHT_RATIO)?.toDoubleOrNull() ?: DEFAULT_HEIGHT_RATIO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(DispatchRunnable(SIZE_SHEET, this, view))
        viewModel = ViewModelProvider(this).get(RetryV2ViewModel::class.java)
        viewModel?.clickActionEvent?.observe(viewLifecycleOwner) { ActionItemResolver.resolve(it, requireActivity()) }
        val button = ZButton(view.context).also { (view as FrameLayout).addView(it) }
        // A null reply leaves the button with no text but still sets its listener.
        PageApi.fetch("payment/retry", RetrySheetBottomContainer::class.java) { container ->
            button.text = container?.bottomButton2?.text
            button.setOnClickListener(TypeFaqCardClickListener(BOTTOM_BUTTON_2, this, container))
            // Runs only when a reply arrived. The nested post queues this behind the work already
            // waiting on the view.
            if (container != null) view.post { view.post(x2(10, this, container.heightRatio)) }
        }
    }

    companion object {
        const val ARG_HEIGHT_RATIO = "height_ratio"
        const val DEFAULT_HEIGHT_RATIO = 0.6
        private const val SIZE_SHEET = 16
        private const val BOTTOM_BUTTON_2 = 22
    }
}
