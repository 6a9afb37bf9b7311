package com.zomato.walletkit.wallet.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.utils.button

/** The wallet's part of the cart: adding money asks the API, whose message is told to the user. */
class ZWalletCartFragment : Fragment() {
    class Page(val message: String?)

    val messageLiveData = MutableLiveData<String?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        button(inflater.context, getString(R.string.add_money)) { PageLoader.load("wallet/cart/add_money", Page::class.java) { messageLiveData.value = it?.message } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = messageLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 25))
}
