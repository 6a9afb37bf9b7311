// Stand-in for a renamed library runnable: kind 23 loads the wallet's cart page again.
package androidx.appcompat.widget

import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

class o2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() = (target as ZWalletCartFragment).loadCart()
}
