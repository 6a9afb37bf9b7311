/*
 * Text item with a retry callback, invoked from SearchHintView's title tap.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.LocationTextItemData

class HintViewModel(val onRetry: () -> Unit) : ItemViewModel<LocationTextItemData>()
