package com.zomato.library.locations.address.v2.viewmodels

/** Interactions of the address screens. */
class AddressInteraction {
    interface Listener
}
