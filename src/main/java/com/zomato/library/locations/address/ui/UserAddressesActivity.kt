package com.zomato.library.locations.address.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ConsumerLocationSearchRepo
import com.zomato.library.locations.search.popular.UserSavedLocationsFetcherImpl
import com.zomato.ui.atomiclib.atom.ZTextView

class UserAddressesActivity : FragmentActivity() {
    val addressSavedLD = MutableLiveData<BusEvent?>()
    private val list by lazy { ZTextView(this) }
    private val listener: (BusEvent) -> Unit = { addressSavedLD.value = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(list)
        addressSavedLD.observe(this, CartPageObserver(this, 24))
        AppEventBus.subscribe(SaveAddressFragment.ADDRESS_SAVED, listener)
        refreshAddresses()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppEventBus.unsubscribe(SaveAddressFragment.ADDRESS_SAVED, listener)
    }

    fun refreshAddresses() = UserSavedLocationsFetcherImpl().loadSavedLocations(object : ConsumerLocationSearchRepo.LocationListCallback {
        override fun onSuccess(locations: List<ZomatoLocation>) {
            list.text = locations.joinToString("\n") { it.displaySubtitle.orEmpty() }
        }

        override fun onFailure(e: Throwable?) = Unit
    }, false)
}
