/*
 * Entry point that exposes a navigation helper and the cart repository. The communicator opens
 * address selection by firing a view intent whose source parameter is the selection type's name,
 * for example SOURCE_FEED.
 */
package com.grofers.quickdelivery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.grofers.quickdelivery.service.database.cart.CartRepository

object QuickDeliveryLib {
    object Communicator {
        fun openAddressSelection(activity: Activity, source: AddressSelectionType) =
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("zomato://location_search?source=" + source.name)))
    }

    /**
     * One repository per process, created together with this object. ActionManager writes cart
     * changes into this instance.
     */
    private val cartRepository = CartRepository()

    @JvmStatic
    fun getCommunicator() = Communicator

    @JvmStatic
    fun getCartRepository() = cartRepository
}
