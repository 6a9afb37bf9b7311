/*
 * Fetches the payment options as an array of wallets and adds one button per wallet to a column. A
 * tap posts a bundle with the tapped wallet's id and name to openWalletLiveData.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.os.Bundle
import androidx.camera.view.SwitchingObserver
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** The API's wallets to pay with; picking one opens it. */
class PaymentOptionsFragment : CodeFragment({ context ->
    with(this as PaymentOptionsFragment) {
        val root = column(context)
        openWalletLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 28))
        // A null or empty reply adds no buttons. The column is returned before the reply arrives
        // and fills in later.
        PageApi.fetch("payments/options", Array<Wallet>::class.java) { wallets ->
            wallets?.forEach { w -> root.addView(button(context, w.name) { openWalletLiveData.value = bundleOf("wallet_id" to w.id, "wallet_name" to w.name) }) }
        }
        root
    }
}) {
    class Wallet(val id: String?, val name: String?)

    val openWalletLiveData = MutableLiveData<Bundle>()
}
