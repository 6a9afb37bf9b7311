package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.LocationTextItemData

/** Its view's retry control calls [onRetry]. */
class HintViewModel(val onRetry: () -> Unit) : ItemViewModel<LocationTextItemData>()
