package com.zomato.crystal.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.PageApi
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.HeaderData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The order page from the API: its header and list rows. */
class CrystalPageData(val header: HeaderData? = null, val rows: List<UniversalRvData>? = null)

/** The order tracking page's state. */
class CrystalViewModel : ViewModel() {
    /** The background behind the header; null hides it. */
    val deliveryBgData = MutableLiveData<DeliveryBgData?>()
    /** The background's height and top offset in px, once the header is measured; (0, 0) hides it. */
    val deliveryBgBounds = MutableLiveData<Pair<Int, Int>>()

    val headerData = MutableLiveData<HeaderData?>()
    val rows = MutableLiveData<List<UniversalRvData>>()

    /** Asks the API for the order page: its header and rows. */
    fun loadPage() = PageApi.fetch("crystal", CrystalPageData::class.java, CrystalFragmentV2.rowTypes) { page ->
        page ?: return@fetch
        headerData.value = page.header
        rows.value = page.rows.orEmpty().filterNotNull()
    }

    fun onDeliveryBgMeasured(height: Int, data: DeliveryBgData?, heightOffset: Int?) {
        deliveryBgBounds.value = if (data == null) 0 to 0 else height to (heightOffset ?: 0)
    }
}
