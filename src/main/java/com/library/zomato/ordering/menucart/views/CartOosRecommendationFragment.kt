package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.lib.data.action.HeaderData

class CartOosRecommendationFragment : CodeFragment({ context ->
    val page = this as CartOosRecommendationFragment
    page.headerLD.observe(viewLifecycleOwner, CartPageObserver(page, 10))
    PageApi.fetch("cart/oos_recommendations", HeaderData::class.java) { it?.let { page.headerLD.value = it } }
    page.header
}) {
    val headerLD = MutableLiveData<HeaderData>()
    val title by lazy { ZTextView(requireContext()) }
    val subtitle by lazy { ZTextView(requireContext()) }
    val header: View by lazy { column(requireContext(), title, subtitle).apply { visibility = View.GONE } }
}
