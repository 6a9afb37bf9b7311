/*
 * Holds the order page state fetched from the crystal endpoint. load asks PageApi for a
 * CrystalPageData by order id and spreads the result over separate LiveData fields for the
 * background, header, rows, action, event and live flag. The order id is remembered so
 * fetchCrystalData can repeat the same load later on the main thread. A one-way flag makes the
 * loading event publish at most once per view model.
 */
package com.zomato.crystal.view

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.CommonHolder
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.TooltipData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is optional so a partial response still parses. Null fields are passed on as null
 * rather than keeping older values, except event and action, which only change when present.
 */
class CrystalPageData(val deliveryBg: DeliveryBgData? = null, val headerData: HeaderData? = null, val rows: List<UniversalRvData>? = null, val action: ActionItemData? = null,
    val tooltip: TooltipData? = null, val notificationPopup: Boolean? = null, val event: String? = null, val live: Boolean? = null)

class CrystalViewModel : ViewModel() {
    val deliveryBgData = MutableLiveData<DeliveryBgData?>()
    val liveLD = MutableLiveData<Boolean?>()
    val deliveryBgBounds = MutableLiveData<Pair<Int, Int>>()
    /**
     * Null until background data with a padding value has arrived.
     */
    val deliveryBgDataBottomPadding get() = deliveryBgData.value?.bottomPadding
    val headerData = MutableLiveData<HeaderData?>()
    val rows = MutableLiveData<List<UniversalRvData>>()
    val actionItemData = MutableLiveData<ActionItemData?>()
    val crystalResponseLiveData = MutableLiveData<CrystalPageData?>()
    val eventLD = MutableLiveData<CommonHolder<String?>>()
    private var orderId: String? = null
    val loaderVisibility = MutableLiveData<Boolean?>()
    private var loadingNotified = false

    fun load(orderId: String?) {
        this.orderId = orderId
        loaderVisibility.value = true
        PageApi.fetch("crystal?order_id=$orderId", CrystalPageData::class.java, CrystalFragmentV2.rowTypes) { page ->
            loaderVisibility.value = false
            deliveryBgData.value = page?.deliveryBg
            page ?: return@fetch
            headerData.value = page.headerData
            // Null rows become an empty list and null entries are removed, so observers always get
            // a non-null list.
            rows.value = page.rows.orEmpty().filterNotNull()
            crystalResponseLiveData.value = page
            // Only set when the response carries an event, so a response without one does not
            // clear an earlier event.
            page.event?.let { eventLD.value = CommonHolder(it) }
            liveLD.value = page.live
            page.action?.let { actionItemData.value = it }
        }
    }

    /**
     * Returns true until notifyLoading has run once. Nothing resets the flag.
     */
    fun shouldNotifyLoading() = !loadingNotified

    fun notifyLoading() {
        loadingNotified = true
        // Publishes the orderId last given to load, or null if load has not run yet.
        AppEventBus.publish(BusEvent(LOADING_SHOWN, orderId))
    }

    fun onDeliveryBgMeasured(height: Int, data: DeliveryBgData?, heightOffset: Int?) {
        // Missing data gives 0 to 0. Otherwise the result is height to offset, with a missing
        // offset read as 0; for example, 420 and null give 420 to 0.
        deliveryBgBounds.value = if (data == null) 0 to 0 else height to (heightOffset ?: 0)
    }

    fun fetchCrystalData(delayMs: Long, source: String, isRefresh: Boolean) {
        // Reloads with the last stored orderId after delayMs on the main looper. Each call
        // schedules its own separate reload.
        Handler(Looper.getMainLooper()).postDelayed({ load(orderId) }, delayMs)
    }

    companion object {
        const val LOADING_SHOWN = "crystal_loading_shown"
    }
}
