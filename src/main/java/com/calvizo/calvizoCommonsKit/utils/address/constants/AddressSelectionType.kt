package com.calvizo.calvizoCommonsKit.utils.address.constants

/** Where the address selection was opened from. */
enum class AddressSelectionType {
    SOURCE_FEED
}
