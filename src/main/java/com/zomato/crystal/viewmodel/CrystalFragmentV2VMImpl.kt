package com.zomato.crystal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View

/** The order tracking page's state, from the app's API. */
class CrystalFragmentV2VMImpl : ViewModel() {
    class CrystalPage(val showTop: Boolean?, val tracking: MqttCrystalTrackingMessagePayload?, val snippet: CrystalSnippetType6View.Data?, val riderSnippet: CrystalSnippetV2Type2View.Data?)

    val pageLD = MutableLiveData<CrystalPage>()
    val showTopLD = MutableLiveData<Boolean?>()
    val trackingMessageLD = MutableLiveData<MqttCrystalTrackingMessagePayload?>()
    val etaLD = MutableLiveData<String?>()
    val pipCloseLD = MutableLiveData<BusEvent>()
    private val trackingObserver = CartPageObserver(this, 21)
    private val pipListener: (BusEvent) -> Unit = { pipCloseLD.value = it }

    init {
        trackingMessageLD.observeForever(trackingObserver)
        AppEventBus.subscribe(PIP_CLOSE, pipListener)
    }

    fun load(orderId: String?) = PageApi.fetch("crystal/$orderId", CrystalPage::class.java) { page ->
        page?.let {
            pageLD.value = it
            showTopLD.value = it.showTop
            trackingMessageLD.value = it.tracking
        }
    }

    override fun onCleared() {
        trackingMessageLD.removeObserver(trackingObserver)
        AppEventBus.unsubscribe(PIP_CLOSE, pipListener)
    }

    companion object {
        const val PIP_CLOSE = "crystal_pip_close"

        @JvmStatic
        fun handleTrackingMessage(viewModel: CrystalFragmentV2VMImpl, payload: MqttCrystalTrackingMessagePayload?) {
            viewModel.etaLD.value = payload?.eta
        }
    }
}
