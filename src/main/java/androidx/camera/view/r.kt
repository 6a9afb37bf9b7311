package androidx.camera.view

import com.zomato.restaurantkit.newRestaurant.adapters.CarouselAdapter
import com.zomato.ui.android.restaurantCarousel.CarouselActionListener
import com.zomato.ui.android.restaurantCarousel.CarouselItemData

/** The reviews carousel's first load listener: when the carousel wants photos it does not hold, the full gallery opens, unless see-all is off. */
class r(
    private val data: CarouselItemData,
    private val adapter: CarouselAdapter,
    private val listener: CarouselActionListener
) : CarouselAdapter.AdapterLoadListener {
    override fun beginLoading() = openGallery()

    override fun beginLoadingNext() = openGallery()

    private fun openGallery() {
        if (!data.seeAllDisabled && data.photoCount > adapter.items.size) listener.onSeeAllPhotos()
    }
}
