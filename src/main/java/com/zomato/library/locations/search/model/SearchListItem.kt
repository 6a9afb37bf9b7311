package com.zomato.library.locations.search.model

import com.zomato.android.zcommons.recyclerview.RecyclerItem

/** A row of a search result. */
interface SearchListItem : RecyclerItem
