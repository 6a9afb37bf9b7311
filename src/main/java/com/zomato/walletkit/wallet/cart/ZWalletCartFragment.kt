/*
 * Shows a wallet button whose label and click come from the API after the view is created. The
 * first successful load also adds an add-money button that fetches the cart again as WalletCart:
 * its message goes to messageLiveData, a non-null cart publishes a GenericRefreshData on the app
 * bus, and a payment URL becomes an ACTION_VIEW intent paired with PAYMENT_REQUEST in paymentLD.
 * All observers are registered in onViewCreated before the first load starts.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import com.application.zomato.collections.v14.views.ObserverDispatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.commonskit.PageApi
import com.zomato.walletkit.WalletManager
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import payments.zomato.paymentkit.clickActions.ClickActionHandler

class ZWalletCartFragment : Fragment() {
    class WalletCart(val paymentUrl: String?, val message: String?)

    var viewModel: ZWalletCartViewModel? = null
        private set
    val paymentLD = MutableLiveData<Pair<Intent, Int>?>()
    val messageLiveData = MutableLiveData<String?>()
    private lateinit var walletButton: ZButton

    /**
     * Returns true exactly when WalletManager has a handler, whatever it does with the action.
     */
    val clickActionListener = ClickActionHandler.ClickActionListener { activity, action ->
        WalletManager.actionHandler?.handleClickAction(activity, action) != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column(inflater.context, ZButton(inflater.context).also { walletButton = it })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(ZWalletCartViewModel::class.java)
        viewModel?.clickActionEvent?.observe(viewLifecycleOwner, DispatchingObserver(this, 27))
        paymentLD.observe(viewLifecycleOwner, CartPageObserver(this, 29))
        messageLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 25))
        viewModel?.actionTakenLD?.observe(viewLifecycleOwner, ObserverDispatcher(this, 28))
        loadCart()
    }

    var handler: Handler? = null

    fun loadCart() = PageApi.fetch("wallet/cart", ButtonData::class.java) { button ->
        if (button == null || view == null) return@fetch
        // Guarded by whether walletButton has a listener yet; it gets one at the end of each load,
        // so the add-money button is added only on the first successful load.
        if (!walletButton.hasOnClickListeners()) (view as ViewGroup).run { addView(button(context, getString(R.string.wallet_add_money)) {
            PageApi.fetch("wallet/cart", WalletCart::class.java) { cart ->
                messageLiveData.value = cart?.message
                if (cart != null) AppEventBus.publish(BusEvent(GenericRefreshData::class.java, GenericRefreshData(null)))
                // A null cart or URL leaves paymentLD unchanged.
                cart?.paymentUrl?.let { paymentLD.value = Intent(Intent.ACTION_VIEW, Uri.parse(it)) to PAYMENT_REQUEST }
            }
        }) }
        walletButton.text = button.text
        // Setting this listener is what keeps later loads from adding a second add-money button.
        walletButton.setOnClickListener(TypeFaqCardClickListener(20, button, this))
    }

    companion object {
        const val PAYMENT_REQUEST = 1001
    }
}
