/*
 * Shows the cart total above a profile update button and fetches the total when built. The button
 * sets a LiveData to null, which its registered observer receives.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class GiftCartFragment : CodeFragment({ context ->
    val fragment = this as GiftCartFragment
    fragment.profileUpdatedLD.observe(viewLifecycleOwner, ObserverDispatcher(fragment, 27))
    fragment.viewModel?.loadCart()
    column(context, fragment.total, button(context, getString(R.string.gift_card_update_profile)) { fragment.profileUpdatedLD.value = null })
}) {
    class Cart(val total: String?)

    inner class ViewModel {
        /**
         * A null response still writes, leaving the text empty.
         */
        fun loadCart() = PageApi.fetch("gift_card/cart", Cart::class.java) { total.text = it?.total }
    }

    var viewModel: ViewModel? = ViewModel()
    val profileUpdatedLD = MutableLiveData<Any?>()
    // Lazy, so requireContext runs only once the fragment is attached and the view is built.
    val total by lazy { ZTextView(requireContext()) }
}
