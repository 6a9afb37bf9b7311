/*
 * Callbacks a search host provides: submitted text, a fetched or a selected location, and access
 * to the search view model, which may be null.
 */
package com.zomato.library.locations.search.ui

import com.zomato.library.locations.address.v2.network.LocationSearchResult
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment

interface LocationSearchListener {
    fun onSearchTextSubmitted(text: CharSequence?)

    fun onLocationFetched(result: LocationSearchResult?)

    fun onLocationSelected(initModel: ConfirmLocationFragment.InitModel)

    fun getSearchViewModel(): LocationSearchViewModel?
}
