package com.zomato.library.locations.search.ui

/** Takes what the location search fragment finds. */
interface LocationSearchListener {
    fun onSearchTextSubmitted(text: CharSequence?)
}
