package com.zomato.crystal.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.commons.network.NetworkCall
import com.zomato.commons.network.NetworkCallback
import com.zomato.crystal.data.CrystalRatingData
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import retrofit2.http.GET
import retrofit2.http.Query

/** The order tracking page's state. */
class CrystalViewModel : ViewModel() {
    /** The order tracking page of the app's API: the background behind its header, its snippets and its rating row. */
    class CrystalPage(val deliveryBg: DeliveryBgData? = null, val snippets: List<CrystalSnippetDataType5>? = null, val rating: CrystalRatingData? = null)

    interface CrystalApi {
        @GET("crystal")
        fun crystalPage(@Query("order_id") orderId: String?): NetworkCall<CrystalPage>
    }

    /** The background behind the header; null hides it. */
    val deliveryBgData = MutableLiveData<DeliveryBgData?>()
    /** The background's height and top offset in px, once the header is measured; (0, 0) hides it. */
    val deliveryBgBounds = MutableLiveData<Pair<Int, Int>>()
    /** The page's rows: its snippets, then its rating. */
    val rows = MutableLiveData<List<UniversalRvData>>()

    /** Loads the page of the order [orderId] and posts its parts; without a page there is no background. */
    fun load(orderId: String?) = ServiceLocator.createService(CrystalApi::class.java).crystalPage(orderId).o(object : NetworkCallback<CrystalPage> {
        override fun onSuccess(response: CrystalPage) {
            deliveryBgData.value = response.deliveryBg
            rows.value = response.snippets.orEmpty() + listOfNotNull(response.rating)
        }

        override fun onFailure(e: Throwable?) {
            deliveryBgData.value = null
        }
    })

    fun onDeliveryBgMeasured(height: Int, data: DeliveryBgData?, heightOffset: Int?) {
        deliveryBgBounds.value = if (data == null) 0 to 0 else height to (heightOffset ?: 0)
    }
}
