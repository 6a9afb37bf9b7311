package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment

/** The cart's full page: the view floating over it, from the app's API ("cart/floating_view"), while there is one. */
class CartFullPageFragment : CodeFragment({ context ->
    val fragment = this as CartFullPageFragment
    fragment.cartFloatingViewContainer = ZTextView(context)
    fragment.floatingViewLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(fragment, 12))
    PageApi.fetch("cart/floating_view", TabFloatingViewData::class.java) { fragment.floatingViewLD.value = it }
    fragment.cartFloatingViewContainer!!
}) {
    var cartFloatingViewContainer: ZTextView? = null
    val floatingViewLD = MutableLiveData<TabFloatingViewData?>()

    fun showFloatingView(container: ZTextView?, data: TabFloatingViewData?) = container?.run {
        visibility = if (data == null) View.GONE else View.VISIBLE
        text = data?.title
        setOnClickListener { ActionItemResolver.resolve(data?.clickAction, context) }
    }
}
