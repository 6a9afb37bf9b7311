/*
 * Full-page cart that fixes configMode to full_page. After the base setup it observes AppEventBus
 * channels for cart state, generic refresh and location change, adds a floating ZTextView to the
 * root and binds the view model's floatingViewLD. The no-argument refreshCart fetches now or
 * defers until resume, depending on whether the fragment is resumed.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.SwitchingObserver
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.events.AppEventBus
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.atomiclib.atom.ZTextView

class CartFragment : BaseCartFragment() {
    override val configMode = CartConfigMode.full_page
    var cartFloatingViewContainer: ZTextView? = null

    /**
     * Null data hides the container, but the click listener is still set and would resolve a null
     * action.
     */
    fun showFloatingView(container: ZTextView?, data: TabFloatingViewData?) = container?.run {
        visibility = if (data == null) View.GONE else View.VISIBLE
        text = data?.title
        setOnClickListener { ActionItemResolver.resolve(data?.clickAction, context) }
    }

    fun refreshCart() = refreshCart(getCartState())

    fun onCartRefreshRequested() = refreshCart(getCartState())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppEventBus.liveData(CART_STATE_EVENT).observe(viewLifecycleOwner, SwitchingObserver(this, 13))
        AppEventBus.liveData(GenericRefreshData::class.java).observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 16))
        AppEventBus.liveData(LocationUtils.LOCATION_CHANGED).observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.SwitchingObserver(this, 9))
        // The cast throws if the root view is not a ViewGroup; a new floating view is added on
        // each view creation.
        cartFloatingViewContainer = ZTextView(view.context).also { (view as ViewGroup).addView(it) }
        getCartViewModel()?.floatingViewLD?.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 12))
    }

    companion object {
        const val CART_STATE_EVENT = "cart_state"
    }
}

/**
 * Both names refer to the same class.
 */
typealias CartFullPageFragment = CartFragment
