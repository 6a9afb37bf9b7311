package com.zomato.crystal.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.crystal.data.DeliveryBgData

/** The order tracking page's state. */
class CrystalViewModel : ViewModel() {
    /** The background behind the header; null hides it. */
    val deliveryBgData = MutableLiveData<DeliveryBgData?>()
    /** The background's height and top offset in px, once the header is measured; (0, 0) hides it. */
    val deliveryBgBounds = MutableLiveData<Pair<Int, Int>>()

    fun onDeliveryBgMeasured(height: Int, data: DeliveryBgData?, heightOffset: Int?) {
        deliveryBgBounds.value = if (data == null) 0 to 0 else height to (heightOffset ?: 0)
    }
}
