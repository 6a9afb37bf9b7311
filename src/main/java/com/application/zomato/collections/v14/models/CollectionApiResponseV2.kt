package com.application.zomato.collections.v14.models

import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData

class CollectionApiResponseV2(val title: String?, val subtitle: String?, val count: Int?, val imageUrl: String?, val items: List<HomeSmallCardData>?)
