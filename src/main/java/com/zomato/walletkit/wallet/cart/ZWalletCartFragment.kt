package com.zomato.walletkit.wallet.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.commonskit.PageApi
import com.zomato.walletkit.WalletManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The wallet's part of the cart: its button's action goes through [viewModel] to the wallet's host. */
class ZWalletCartFragment : Fragment() {
    var viewModel: ZWalletCartViewModel? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ZButton(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ZWalletCartViewModel::class.java)
        viewModel?.clickActionEvent?.observe(viewLifecycleOwner) { WalletManager.actionHandler?.handleClickAction(requireActivity(), it) }
        PageApi.fetch("wallet/cart", ButtonData::class.java) { button ->
            if (button == null || this.view == null) return@fetch
            (view as ZButton).text = button.text
            view.setOnClickListener(TypeFaqCardClickListener(20, button, this))
        }
    }
}
