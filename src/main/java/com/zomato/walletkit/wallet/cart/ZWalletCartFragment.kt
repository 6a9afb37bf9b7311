package com.zomato.walletkit.wallet.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.commonskit.PageApi
import com.zomato.walletkit.WalletManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import payments.zomato.paymentkit.clickActions.ClickActionHandler

/** The wallet's part of the cart: its button's action goes through [viewModel] to the wallet's host, else to the app. */
class ZWalletCartFragment : Fragment() {
    var viewModel: ZWalletCartViewModel? = null
        private set

    /** The wallet's host takes the actions first, when it has set its handler. */
    val clickActionListener = ClickActionHandler.ClickActionListener { activity, action ->
        WalletManager.actionHandler?.handleClickAction(activity, action) != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ZButton(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ZWalletCartViewModel::class.java)
        viewModel?.clickActionEvent?.observe(viewLifecycleOwner, DispatchingObserver(this, 27))
        PageApi.fetch("wallet/cart", ButtonData::class.java) { button ->
            if (button == null || this.view == null) return@fetch
            (view as ZButton).text = button.text
            view.setOnClickListener(TypeFaqCardClickListener(20, button, this))
        }
    }
}
