package androidx.camera.view

import com.zomato.restaurantkit.newRestaurant.adapters.CarouselAdapter
import com.zomato.ui.android.restaurantCarousel.CarouselActionListener
import com.zomato.ui.android.restaurantCarousel.CarouselItemData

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
