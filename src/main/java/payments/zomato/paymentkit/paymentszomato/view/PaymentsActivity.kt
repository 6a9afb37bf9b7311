/*
 * Shows one link-wallet button. Each tap posts a fresh Bundle with "wallet" set to "paytm" to
 * linkWalletLD, which the activity observes.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.zomato.ui.atomiclib.utils.button

class PaymentsActivity : FragmentActivity() {
    val linkWalletRequestCode = 101
    val linkWalletLD = MutableLiveData<Bundle>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the activity as owner, so the observer is removed when the activity is
        // destroyed; a new Bundle per tap makes each tap a new value.
        linkWalletLD.observe(this, SwitchingObserver(this, 28))
        setContentView(button(this, getString(R.string.payments_link_wallet)) { linkWalletLD.value = Bundle().apply { putString("wallet", "paytm") } })
    }
}
