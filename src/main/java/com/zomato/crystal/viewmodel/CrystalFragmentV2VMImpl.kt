/*
 * Activity-wide state for the order page. load fetches a CrystalPage for an order id and splits it
 * into LiveData for the map flag, top visibility, tracking payload, top section and rider. Several
 * LiveData and event bus channels are observed forever from init, so those observers live as long
 * as the view model. onCleared removes the same set and clears mqttHandler, so the two places must
 * stay in step. startPolling schedules a repeat load on mqttHandler, and handleTrackingMessage
 * copies a payload's ETA into etaLD.
 */
package com.zomato.crystal.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.x
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.ValueHolder
import com.zomato.crystal.data.TooltipData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerData
import androidx.lifecycle.ViewModel
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.library.zomato.commonskit.PageApi
import com.library.zomato.jumbo2.tables.RiderPingTracking
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View

class CrystalFragmentV2VMImpl : ViewModel() {
    /**
     * Optional fields let partial pages parse. topSection and rider arrive as positional string
     * lists.
     */
    class CrystalPage(val mapEnabled: Boolean?, val showTop: Boolean?, val tracking: MqttCrystalTrackingMessagePayload?, val snippet: CrystalSnippetType6View.Data?, val riderSnippet: CrystalSnippetV2Type2View.Data?,
        val topSection: List<String?>? = null, val rider: List<String?>? = null, val blocker: BlockerData? = null)

    val topSectionLD = MutableLiveData<Triple<String?, String?, String?>>()
    /**
     * Set to null when a loaded page has no rider list.
     */
    val riderLD = MutableLiveData<Pair<String?, String?>?>()
    val showAlertLiveData = MutableLiveData<ValueHolder<AlertData?>>()
    val showAppRatingLiveData = MutableLiveData<Boolean>()
    val showTooltipLiveData = MutableLiveData<ValueHolder<TooltipData?>>()
    val showNotificationPermissionLiveData = MutableLiveData<Boolean>()
    val clickActionLD = MutableLiveData<ActionItemData?>()
    var skipShareOrderTour = false
    var shareOrderTourShown = false

    fun handleClickAction(action: ActionItemData?) {
        clickActionLD.value = action
    }

    val pageLD = MutableLiveData<CrystalPage>()
    val showTopLD = MutableLiveData<Boolean?>()
    val mapEnabledLD = MutableLiveData<Boolean?>()
    val trackingMessageLD = MutableLiveData<MqttCrystalTrackingMessagePayload?>()
    val etaLD = MutableLiveData<String?>()
    val pipCloseLD = MutableLiveData<BusEvent>()
    private val trackingObserver = CartPageObserver(this, 21)
    /**
     * Kept as a field so the same function instance can be passed to unsubscribe in onCleared.
     */
    private val pipListener: (BusEvent) -> Unit = { pipCloseLD.value = it }
    val sectionVisibilityLD = MutableLiveData<UpdateSectionVisibilityAction>()
    /**
     * Pairs each bus LiveData with its observer so init and onCleared walk the same list.
     */
    private val busObservers = listOf(AppEventBus.liveData(MQTT_STATUS) to ObserverDispatcher(this, 22), AppEventBus.liveData(SECTION_VISIBILITY) to LiveDataDispatchObserver(this, 21))
    val mqttHandler = Handler(Looper.getMainLooper())
    val connectionStatus = MutableLiveData<Boolean>()
    var connectFailCount = 0
    private var orderId: String? = null
    /**
     * Sets connectionStatus to true each time it runs.
     */
    val reconnectAction = Runnable { connectionStatus.value = true }

    init {
        // A view model has no lifecycle owner, so this observer is attached forever and must be
        // removed in onCleared.
        trackingMessageLD.observeForever(trackingObserver)
        AppEventBus.subscribe(PIP_CLOSE, pipListener)
        busObservers.forEach { (liveData, observer) -> liveData.observeForever(observer) }
    }

    fun updateSectionVisibility(action: UpdateSectionVisibilityAction, source: String?) {
        sectionVisibilityLD.value = action
    }

    fun stopMqttConnection() {
        // Only records the status as false; observers of connectionStatus decide what happens
        // next.
        connectionStatus.value = false
    }

    /**
     * Repeats load with the stored orderId after delayMs and returns the result of postDelayed.
     * onCleared removes the callback if it has not run yet.
     */
    fun startPolling(delayMs: Long, source: String, isRefresh: Boolean) = mqttHandler.postDelayed({ load(orderId) }, delayMs)

    fun load(orderId: String?) {
        this.orderId = orderId
        // A null page is ignored entirely, so every LiveData keeps its previous value.
        PageApi.fetch("crystal/$orderId", CrystalPage::class.java) { page ->
            page?.let {
                pageLD.value = it
                showTopLD.value = it.showTop
                // Posted rather than run inline, so it runs after the rest of this update has been
                // applied.
                it.blocker?.let { blocker -> Handler(Looper.getMainLooper()).post(x(8, blocker, this)) }
                // A missing flag counts as enabled.
                mapEnabledLD.value = it.mapEnabled ?: true
                trackingMessageLD.value = it.tracking
                // A short list fills the remaining slots with null, so ["A"] gives Triple("A",
                // null, null), and extra items are ignored. A missing list leaves the previous
                // triple in place.
                it.topSection?.let { s -> topSectionLD.value = Triple(s.getOrNull(0), s.getOrNull(1), s.getOrNull(2)) }
                // Logs a RiderPingTracking event with the first item every time a page has a rider
                // list. A one-item list ["X"] gives "X" to null, and no list sets null.
                riderLD.value = it.rider?.let { r -> RiderPingTracking(mapOf("rider" to r.getOrNull(0))).track(); r.getOrNull(0) to r.getOrNull(1) }
            }
        }
    }

    override fun onCleared() {
        trackingMessageLD.removeObserver(trackingObserver)
        AppEventBus.unsubscribe(PIP_CLOSE, pipListener)
        busObservers.forEach { (liveData, observer) -> liveData.removeObserver(observer) }
        // Also drops any startPolling reload that has not run yet.
        mqttHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val PIP_CLOSE = "crystal_pip_close"
        const val MQTT_STATUS = "crystal_mqtt_status"
        const val SECTION_VISIBILITY = "crystal_section_visibility"

        @JvmStatic
        fun handleTrackingMessage(viewModel: CrystalFragmentV2VMImpl, payload: MqttCrystalTrackingMessagePayload?) {
            // A null payload sets the ETA to null.
            viewModel.etaLD.value = payload?.eta
        }
    }
}
