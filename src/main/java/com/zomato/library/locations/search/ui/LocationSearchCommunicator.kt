/*
 * Holds one process-wide flag for the address-book flow, with static accessors for Java callers.
 */
package com.zomato.library.locations.search.ui

object LocationSearchCommunicator {
    @JvmStatic
    var isAddressBookFlow = false
}
