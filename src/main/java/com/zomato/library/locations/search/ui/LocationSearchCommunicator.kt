package com.zomato.library.locations.search.ui

/** What the location search shares with the screens that start it. */
object LocationSearchCommunicator {
    /** Set while the search was opened from the address book. */
    @JvmStatic
    var isAddressBookFlow = false
}
