package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import androidx.camera.view.SwitchingObserver
import com.zomato.commons.events.AppEventBus

/** The cart on a page of its own. */
class CartFragment : BaseCartFragment() {
    override val configMode = CartConfigMode.full_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppEventBus.liveData(CART_STATE_EVENT).observe(viewLifecycleOwner, SwitchingObserver(this, 13))
    }

    companion object {
        /** The app's bus key of the order's states, told to the cart. */
        const val CART_STATE_EVENT = "cart_state"
    }
}
