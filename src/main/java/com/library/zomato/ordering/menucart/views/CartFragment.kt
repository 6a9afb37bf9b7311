package com.library.zomato.ordering.menucart.views

import com.application.zomato.brandreferral.view.SwitchingObserver
import android.view.View
import android.view.ViewGroup
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.commons.events.busLiveData

class CartFragment : BaseCartFragment() {
    override val configMode = CartConfigMode.full_page

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        busLiveData(viewLifecycleOwner, LocationUtils.LOCATION_CHANGED).observe(viewLifecycleOwner, SwitchingObserver(this, 9))
        cartFloatingViewContainer = ZTextView(view.context).also { (view as ViewGroup).addView(it) }
        getCartViewModel()?.floatingViewLD?.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 12))
    }

    var cartFloatingViewContainer: ZTextView? = null

    fun showFloatingView(container: ZTextView?, data: TabFloatingViewData?) = container?.run {
        visibility = if (data == null) View.GONE else View.VISIBLE
        text = data?.title
        setOnClickListener { ActionItemResolver.resolve(data?.clickAction, context) }
    }

    fun refreshCart() = refreshCart(getCartState())

    fun onCartRefreshRequested() = refreshCart(getCartState())
}

typealias CartFullPageFragment = CartFragment
