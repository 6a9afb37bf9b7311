package payments.zomato.paymentkit.retryv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.application.zomato.npsreview.view.DispatchRunnable

/** The payment retry sheet: [heightRatio] of the screen tall, sized once it is laid out. */
class RetryV2BottomSheetFragment : DialogFragment() {
    val heightRatio: Double
        get() = arguments?.getString(ARG_HEIGHT_RATIO)?.toDoubleOrNull() ?: DEFAULT_HEIGHT_RATIO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(DispatchRunnable(SIZE_SHEET, this, view))
    }

    companion object {
        const val ARG_HEIGHT_RATIO = "height_ratio"
        const val DEFAULT_HEIGHT_RATIO = 0.6
        /** DispatchRunnable's kind for sizing the sheet (its branch for any kind past 15). */
        private const val SIZE_SHEET = 16
    }
}
