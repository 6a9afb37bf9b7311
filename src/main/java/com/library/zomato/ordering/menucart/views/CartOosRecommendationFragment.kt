/*
 * Screen built by a CodeFragment content lambda that casts its receiver to this class, observes
 * headerLD, itemsLD and actionLD, and starts two PageApi fetches, one for the header and one for
 * item buttons. The lambda returns a column of the header and a list backed by adapter. Tapping a
 * row puts that ButtonData's clickAction into actionLD. The header is created GONE and is built
 * lazily from title and subtitle.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.listView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.textAdapter
import com.zomato.ui.lib.data.action.HeaderData

class CartOosRecommendationFragment : CodeFragment({ context ->
    val page = this as CartOosRecommendationFragment
    page.headerLD.observe(viewLifecycleOwner, CartPageObserver(page, 10))
    /**
     * A null header response leaves headerLD unset.
     */
    PageApi.fetch("cart/oos_recommendations", HeaderData::class.java) { it?.let { page.headerLD.value = it } }
    page.itemsLD.observe(viewLifecycleOwner, ObserverDispatcher(page, 9))
    page.actionLD.observe(viewLifecycleOwner, SwitchingObserver(page, 10))
    /**
     * A null response or a null list posts an empty list.
     */
    PageApi.fetch("cart/oos_recommendations/items", Items::class.java) { page.itemsLD.value = it?.items.orEmpty() }
    column(context, page.header, listView(context, page.adapter!!))
}) {
    class Items(val items: List<ButtonData>?)

    fun interface Listener {
        fun resolveAction(action: ActionItemData?)
    }

    val itemsLD = MutableLiveData<List<UniversalRvData>>()
    val actionLD = MutableLiveData<ActionItemData?>()
    // The click lambda casts every row to ButtonData, so a row of any other type throws when
    // tapped.
    var adapter: UniversalAdapter? = textAdapter({ actionLD.value = (it as ButtonData).clickAction })
    var listener: Listener? = Listener { ActionItemResolver.resolve(it, requireActivity()) }

    val headerLD = MutableLiveData<HeaderData>()
    val title by lazy { ZTextView(requireContext()) }
    val subtitle by lazy { ZTextView(requireContext()) }
    // Lazy, so it is first built inside the content lambda, after the fragment has a context.
    val header: View by lazy { column(requireContext(), title, subtitle).apply { visibility = View.GONE } }
}
