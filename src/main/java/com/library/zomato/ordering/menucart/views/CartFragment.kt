package com.library.zomato.ordering.menucart.views

import com.application.zomato.brandreferral.view.SwitchingObserver
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.events.busLiveData

class CartFragment : BaseCartFragment() {
    override val configMode = CartConfigMode.full_page

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        busLiveData(viewLifecycleOwner, LocationUtils.LOCATION_CHANGED).observe(viewLifecycleOwner, SwitchingObserver(this, 9))
    }

    /** Loads the cart again (for a new delivery location), now or once it is back in front. */
    fun refreshCart() = refreshCart(getCartState())
}
