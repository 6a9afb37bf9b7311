package com.zomato.library.locations.search.ui

import com.zomato.library.locations.address.v2.network.LocationSearchResult

/** Takes what the location search fragment finds. */
interface LocationSearchListener {
    fun onSearchTextSubmitted(text: CharSequence?)

    fun onLocationFetched(result: LocationSearchResult?)
}
