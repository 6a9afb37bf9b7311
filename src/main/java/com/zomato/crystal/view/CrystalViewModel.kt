package com.zomato.crystal.view

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.PageApi
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.TooltipData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The order tracking page from the API: the background behind its header, its header, its list rows, its tip and whether it asks to turn notifications on (in its own popup or not). */
class CrystalPageData(val deliveryBg: DeliveryBgData? = null, val headerData: HeaderData? = null, val rows: List<UniversalRvData>? = null,
    val tooltip: TooltipData? = null, val notificationPopup: Boolean? = null)

/** The order tracking page's state. */
class CrystalViewModel : ViewModel() {
    /** The background behind the header; null hides it. */
    val deliveryBgData = MutableLiveData<DeliveryBgData?>()
    /** The background's height and top offset in px, once the header is measured; (0, 0) hides it. */
    val deliveryBgBounds = MutableLiveData<Pair<Int, Int>>()
    val headerData = MutableLiveData<HeaderData?>()
    /** The page's rows: its snippets, rating, timeline and FAQ cards. */
    val rows = MutableLiveData<List<UniversalRvData>>()
    /** The page as last loaded from the API. */
    val crystalResponseLiveData = MutableLiveData<CrystalPageData?>()
    private var orderId: String? = null

    /** Asks the API for the page of the order [orderId] and posts its parts; without a page there is no background. */
    fun load(orderId: String?) {
        this.orderId = orderId
        PageApi.fetch("crystal?order_id=$orderId", CrystalPageData::class.java, CrystalFragmentV2.rowTypes) { page ->
            deliveryBgData.value = page?.deliveryBg
            page ?: return@fetch
            headerData.value = page.headerData
            rows.value = page.rows.orEmpty().filterNotNull()
            crystalResponseLiveData.value = page
        }
    }

    fun onDeliveryBgMeasured(height: Int, data: DeliveryBgData?, heightOffset: Int?) {
        deliveryBgBounds.value = if (data == null) 0 to 0 else height to (heightOffset ?: 0)
    }

    /** Loads the page again after [delayMs]; [source] names what asked for it. A failed load keeps the page as it was. */
    fun fetchCrystalData(delayMs: Long, source: String, isRefresh: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({ load(orderId) }, delayMs)
    }
}
