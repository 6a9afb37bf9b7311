/*
 * Shows the "wallet" intent extra, the key PaymentsActivity puts in its bundle, as the screen's
 * only view.
 */
package payments.zomato.paymentkit.linkpaytm

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.atom.ZTextView

class LinkWalletActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ZTextView(this).apply { text = intent.getStringExtra("wallet") })
    }
}
