package com.application.zomato.collections.v14.models

import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData

/** A page of a collection from the app's API: its title, subtitle, count of places and image, and the page's places. */
class CollectionApiResponseV2(val title: String?, val subtitle: String?, val count: Int?, val imageUrl: String?, val items: List<HomeSmallCardData>?)
