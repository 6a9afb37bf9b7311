package com.zomato.crystal.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.crystal.data.CrystalApi
import com.zomato.crystal.data.CrystalResponse
import com.zomato.crystal.data.DeliveryBgData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The order tracking page's state. */
class CrystalViewModel : ViewModel() {
    /** The background behind the header; null hides it. */
    val deliveryBgData = MutableLiveData<DeliveryBgData?>()
    /** The background's height and top offset in px, once the header is measured; (0, 0) hides it. */
    val deliveryBgBounds = MutableLiveData<Pair<Int, Int>>()
    /** The page as last loaded from the API. */
    val crystalResponseLiveData = MutableLiveData<CrystalResponse?>()

    fun onDeliveryBgMeasured(height: Int, data: DeliveryBgData?, heightOffset: Int?) {
        deliveryBgBounds.value = if (data == null) 0 to 0 else height to (heightOffset ?: 0)
    }

    /** Loads the page from the API after [delayMs]; [source] names what asked for it. A failed load keeps the page as it was. */
    fun fetchCrystalData(delayMs: Long, source: String, isRefresh: Boolean) {
        val call = ServiceLocator.createService(CrystalApi::class.java).fetchCrystal(source)
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            call.enqueue(object : Callback<CrystalResponse> {
                override fun onResponse(call: Call<CrystalResponse>, response: Response<CrystalResponse>) {
                    response.body()?.let { crystalResponseLiveData.value = it }
                }

                override fun onFailure(call: Call<CrystalResponse>, t: Throwable) = Unit
            })
        }, delayMs)
    }
}
