/*
 * Shows the "wallet_name" extra, the key PaymentOptionsFragment puts in its bundle, as a single
 * TextView.
 */
package payments.zomato.paymentkit.wallets.activity

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/** A wallet to pay with ("wallet_name"). */
class WalletActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("wallet_name") })
    }
}
