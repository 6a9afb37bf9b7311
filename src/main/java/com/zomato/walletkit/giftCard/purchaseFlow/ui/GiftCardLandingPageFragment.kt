/*
 * Shows a list through the fragment's adapter and loads rows from the API into a LiveData watched
 * by a switching observer.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.TextRowsPage
import com.zomato.ui.atomiclib.utils.listView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.textAdapter

class GiftCardLandingPageFragment : CodeFragment({ context ->
    val fragment = this as GiftCardLandingPageFragment
    fragment.rowsLD.observe(viewLifecycleOwner, SwitchingObserver(fragment, 26))
    /**
     * Rows are copied into a new ArrayList, the type the LiveData holds; a null page or item list
     * posts nothing.
     */
    PageApi.fetch("gift_card/landing", TextRowsPage::class.java) { it?.items?.let { rows -> fragment.rowsLD.value = ArrayList(rows) } }
    /**
     * The adapter must be non-null here, or this line throws.
     */
    listView(context, fragment.adapter!!)
}) {
    val rowsLD = MutableLiveData<ArrayList<UniversalRvData>>()
    var adapter: UniversalAdapter? = textAdapter()
}
