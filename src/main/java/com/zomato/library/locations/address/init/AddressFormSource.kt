/*
 * Lists address form sources; LOCATION_SEARCH is the only constant.
 */
package com.zomato.library.locations.address.init

enum class AddressFormSource {
    LOCATION_SEARCH
}
