/*
 * An address form field with an identifier and a title, whose list item type is always 2.
 */
package com.zomato.library.locations.address.v2.models

import com.zomato.library.locations.address.v2.rv.LocationData

data class AddressField(val identifier: String, val title: String?) : LocationData {
    override val type: Int get() = 2
}
