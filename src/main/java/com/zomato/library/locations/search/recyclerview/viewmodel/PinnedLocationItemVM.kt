/*
 * Holds the location item bound to a PinnedLocationView.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.LocationItemData

class PinnedLocationItemVM : ItemViewModel<LocationItemData>()
