/*
 * Marker type for list item data classes, extending RecyclerItem without adding members.
 */
package com.zomato.library.locations.search.model

import com.zomato.android.zcommons.recyclerview.RecyclerItem

interface SearchListItem : RecyclerItem
