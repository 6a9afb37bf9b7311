package com.zomato.ui.android.restaurantCarousel

import android.os.Bundle

/** What the screen does when the carousel's user asks for photos. */
interface CarouselActionListener {
    fun onSeeAllPhotos()

    /** [bundle] holds "Position" (the photo clicked) and "PhotosList" (the carousel's items). */
    fun onPhotoClicked(bundle: Bundle)
}
