package com.zomato.library.locations.address.v2.models

/** Used by the address contracts. */
class AddressTagField
