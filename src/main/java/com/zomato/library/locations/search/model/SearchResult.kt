/*
 * Every field has a default, so SearchResult() is an empty result with defaultAddressCount 2 and
 * no collapsed title.
 */
package com.zomato.library.locations.search.model

import com.zomato.ui.atomiclib.data.text.TextData

data class SearchResult(
    val addressItems: List<SearchListItem> = emptyList(),
    val searchItems: List<SearchListItem> = emptyList(),
    val shouldRetainResult: Boolean = false,

    val defaultAddressCount: Int = 2,
    val collapsedAddressTitle: TextData? = null
)
