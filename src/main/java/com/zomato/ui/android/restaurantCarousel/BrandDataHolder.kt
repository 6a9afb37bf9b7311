package com.zomato.ui.android.restaurantCarousel

import java.io.Serializable

/** The brand a carousel belongs to. */
class BrandDataHolder : Serializable
