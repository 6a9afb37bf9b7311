package com.zomato.walletkit.wallet.cart

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.commons.network.PageLoader
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button

/** The wallet's top-up cart: adding money asks the app's API for the payment page, which opens for its result. */
class ZWalletCartFragment : CodeFragment({ context ->
    val fragment = this as ZWalletCartFragment
    fragment.paymentLD.observe(viewLifecycleOwner, CartPageObserver(fragment, 29))
    button(context, getString(R.string.wallet_add_money)) {
        PageLoader.load("wallet/cart", ZWalletCartFragment.WalletCart::class.java) { result ->
            result.data?.paymentUrl?.let { fragment.paymentLD.value = Intent(Intent.ACTION_VIEW, Uri.parse(it)) to PAYMENT_REQUEST }
        }
    }
}) {
    class WalletCart(val paymentUrl: String?)

    val paymentLD = MutableLiveData<Pair<Intent, Int>?>()

    companion object {
        const val PAYMENT_REQUEST = 1001
    }
}
