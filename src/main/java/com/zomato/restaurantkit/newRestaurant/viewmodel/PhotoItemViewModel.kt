package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.adapters.CarouselAdapter
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

class PhotoItemViewModel(private val listener: CarouselAdapter.AdapterItemListener) : ItemViewModel() {
    var position = 0
    override fun setItem(item: Any?) = notifyChange()

    fun onClick() = listener.onPhotoClicked(position)
}
