package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.commons.network.PageLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.lib.data.action.HeaderData

/** What to add in place of the cart's sold-out dishes: its header, from the app's API, shows once loaded. */
class CartOosRecommendationFragment : CodeFragment({ context ->
    val page = this as CartOosRecommendationFragment
    page.headerLD.observe(viewLifecycleOwner, CartPageObserver(page, 10))
    PageLoader.load("cart/oos_recommendations", HeaderData::class.java) { result -> result.data?.let { page.headerLD.value = it } }
    page.header
}) {
    val headerLD = MutableLiveData<HeaderData>()
    val title by lazy { ZTextView(requireContext()) }
    val subtitle by lazy { ZTextView(requireContext()) }
    val header: View by lazy { column(requireContext(), title, subtitle).apply { visibility = View.GONE } }
}
