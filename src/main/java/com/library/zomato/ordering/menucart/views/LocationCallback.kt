/*
 * Passes location data, null included, straight through to the fragment's location setter.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.location.CartLocationData

internal class LocationCallback(private val fragment: BaseCartFragment) : (CartLocationData?) -> Unit {
    override fun invoke(data: CartLocationData?) {
        fragment.setLocationData(data)
    }
}
