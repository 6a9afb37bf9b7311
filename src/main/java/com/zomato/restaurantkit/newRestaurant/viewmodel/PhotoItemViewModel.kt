package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.adapters.CarouselAdapter
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/** The view model of one carousel photo: the item it shows, where it sits, and its click. */
class PhotoItemViewModel(private val listener: CarouselAdapter.AdapterItemListener) : ItemViewModel() {
    var position = 0
    var entity: CarouselViewEntity? = null
        private set

    override fun setItem(item: Any?) {
        entity = item as? CarouselViewEntity
        notifyChange()
    }

    fun onClick() = listener.onPhotoClicked(position)
}
