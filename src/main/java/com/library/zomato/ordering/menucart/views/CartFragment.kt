package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import androidx.camera.view.SwitchingObserver
import com.zomato.commons.events.AppEventBus

class CartFragment : BaseCartFragment() {
    override val configMode = CartConfigMode.full_page

    fun onCartRefreshRequested() = refreshCart(getCartState())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppEventBus.liveData(CART_STATE_EVENT).observe(viewLifecycleOwner, SwitchingObserver(this, 13))
    }

    companion object {
        /** The app's bus key of the order's states. */
        const val CART_STATE_EVENT = "cart_state"
    }
}

typealias CartFullPageFragment = CartFragment
