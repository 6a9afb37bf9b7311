package com.zomato.library.locations.address.v2.network

/** Used by the address contracts. */
class AddressNetworkEvent
