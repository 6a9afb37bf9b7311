/*
 * Copies a saved address into a new ZomatoLocation. The title is the alias when one is present and
 * the full address otherwise. Example: alias Home gives the title Home, with the address as
 * subtitle.
 */
package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation

object ZomatoLocationDataMapper {
    @JvmStatic
    fun toZomatoLocation(address: UserAddress): ZomatoLocation = ZomatoLocation().apply {
        addressId = address.id
        displayTitle = address.alias ?: address.address
        displaySubtitle = address.address
        locationAlias = address.alias
        userDefinedLatitude = address.latitude
        userDefinedLongitude = address.longitude
    }
}
