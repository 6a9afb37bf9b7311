package com.zomato.library.locations.address.init

/** Where the address form was opened from. */
enum class AddressFormSource {
    LOCATION_SEARCH
}
