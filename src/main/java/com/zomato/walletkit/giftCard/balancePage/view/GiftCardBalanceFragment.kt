/*
 * Builds one text view, fetches transaction tabs into a LiveData and registers a dispatching
 * observer on it; handleTransactionTabs writes the tabs into the view.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData

class GiftCardBalanceFragment : CodeFragment({ context ->
    val fragment = this as GiftCardBalanceFragment
    fragment.tabsLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(fragment, 29))
    /**
     * A null response is dropped, keeping the last value.
     */
    PageApi.fetch("gift_card/transactions", TransactionTabsData::class.java) { it?.let { fragment.tabsLD.value = it } }
    fragment.tabs
}) {
    val tabsLD = MutableLiveData<TransactionTabsData>()
    val tabs by lazy { ZTextView(requireContext()) }

    companion object {
        @JvmStatic
        fun handleTransactionTabs(data: TransactionTabsData, fragment: GiftCardBalanceFragment) {
            // ["All", "Paid"] becomes "All · Paid"; null tabs clear the text.
            fragment.tabs.text = data.tabs?.joinToString(" · ")
        }
    }
}
