package payments.zomato.paymentkit.paymentspagev5.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.view.SwitchingObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.utils.button

/** The ways to pay from the API; picking a wallet opens it. */
class PaymentOptionsFragment : Fragment() {
    class Wallet(val id: String?, val name: String?)

    class Page(val wallets: List<Wallet>?)

    val openWalletLiveData = MutableLiveData<Bundle>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        openWalletLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 28))
        PageLoader.load("payments/options", Page::class.java) { page ->
            page?.wallets?.forEach { wallet ->
                (view as LinearLayout).addView(button(view.context, wallet.name) { openWalletLiveData.value = bundleOf("wallet_id" to wallet.id, "wallet_name" to wallet.name) })
            }
        }
    }
}
