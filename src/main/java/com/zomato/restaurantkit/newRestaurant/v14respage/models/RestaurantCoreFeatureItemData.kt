package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RestaurantCoreFeatureItemData(val title: String? = null, val deeplink: String? = null) : UniversalRvData
