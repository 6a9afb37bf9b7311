/*
 * Declares AddressInteraction with an empty nested Listener interface.
 */
package com.zomato.library.locations.address.v2.viewmodels

class AddressInteraction {
    interface Listener
}
