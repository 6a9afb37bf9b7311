/*
 * Declares AddressNetworkEvent, an empty class with no members or state.
 */
package com.zomato.library.locations.address.v2.network

class AddressNetworkEvent
