package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A restaurant's core feature: its [title] and the [deeplink] of its sheet. */
class RestaurantCoreFeatureItemData(val title: String? = null, val deeplink: String? = null) : UniversalRvData
