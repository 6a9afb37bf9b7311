/*
 * Holds the text item whose title ErrorItemView shows.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.LocationTextItemData

class ErrorItemVM : ItemViewModel<LocationTextItemData>()
