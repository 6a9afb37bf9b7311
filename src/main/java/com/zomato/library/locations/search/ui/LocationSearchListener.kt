package com.zomato.library.locations.search.ui

import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment

/** Takes what the location search fragment finds. */
interface LocationSearchListener {
    fun onSearchTextSubmitted(text: CharSequence?)

    /** Confirms the location [initModel] starts at. */
    fun onLocationSelected(initModel: ConfirmLocationFragment.InitModel)

    fun getSearchViewModel(): LocationSearchViewModel?
}
