/*
 * An empty Serializable type, held as CarouselItemData.brandData.
 */
package com.zomato.ui.android.restaurantCarousel

import java.io.Serializable

class BrandDataHolder : Serializable
