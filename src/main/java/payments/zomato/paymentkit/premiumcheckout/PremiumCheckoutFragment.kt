/*
 * Keeps a checkout's status in currentState and spreads it to the status view and the app event
 * bus. resumePolling asks PageApi once, keeps the old state when the reply has none, and publishes
 * CART_STATE_EVENT. It then re-posts itself on the main-thread handler only while the state is
 * still POLLING_STATE and the fragment is resumed.
 */
package payments.zomato.paymentkit.premiumcheckout

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.SwitchRunnable
import androidx.fragment.app.Fragment
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent

/** A premium checkout's payment status, asked of the API every [POLL_MS] while it is [POLLING_STATE]. */
class PremiumCheckoutFragment : Fragment() {
    class Status(val state: String? = null)

    private val handler = Handler(Looper.getMainLooper())
    var currentState: String? = null
        private set
    var pollingResumed = false
    lateinit var statusView: TextView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps a state this instance already holds when its view is recreated; the argument only
        // fills it the first time.
        currentState = currentState ?: arguments?.getString(ARG_STATE)
        statusView = TextView(inflater.context)
        return statusView
    }

    override fun onResume() {
        super.onResume()
        view?.post(SwitchRunnable(10, this, { statusView.text = currentState }))
    }

    override fun onPause() {
        super.onPause()
        // Drops every queued poll, so none fires while paused. A reply already in flight does not
        // reschedule either, because isResumed is then false.
        handler.removeCallbacksAndMessages(null)
    }

    fun resumePolling() = PageApi.fetch(STATUS_PATH, Status::class.java) { status ->
        currentState = status?.state ?: currentState
        AppEventBus.publish(BusEvent(CartFragment.CART_STATE_EVENT, currentState))
        if (view != null) statusView.text = currentState
        // Example: a reply of "paid" replaces crystal_polling_state and ends polling, while a null
        // reply keeps the old state, so the next poll comes 3000 ms later.
        if (currentState == POLLING_STATE && isResumed) handler.postDelayed(::resumePolling, POLL_MS)
    }

    companion object {
        const val ARG_STATE = "state"
        const val POLLING_STATE = "crystal_polling_state"
        const val STATUS_PATH = "v2/premium_checkout/status"
        const val POLL_MS = 3000L
    }
}
