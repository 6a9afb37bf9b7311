/*
 * Callbacks for a carousel's see-all action and for a photo tap that carries a Bundle.
 */
package com.zomato.ui.android.restaurantCarousel

import android.os.Bundle

interface CarouselActionListener {
    fun onSeeAllPhotos()

    fun onPhotoClicked(bundle: Bundle)
}
