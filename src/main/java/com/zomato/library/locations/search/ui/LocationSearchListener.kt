package com.zomato.library.locations.search.ui

import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment

interface LocationSearchListener {
    fun onSearchTextSubmitted(text: CharSequence?)

    fun onLocationSelected(initModel: ConfirmLocationFragment.InitModel)

    fun getSearchViewModel(): LocationSearchViewModel?
}
