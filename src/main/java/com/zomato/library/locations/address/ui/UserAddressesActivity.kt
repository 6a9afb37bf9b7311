/*
 * Lists the user's saved locations below a loader and reloads them on create. Picking one makes it
 * the current location and closes the screen. ADDRESS_SAVED events from AppEventBus are written
 * into addressSavedLD, and both LiveData are observed by dispatcher objects tied to this activity
 * or to its holder.
 */
package com.zomato.library.locations.address.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.library.locations.address.v2.rv.AddressListViewHolder
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2View
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ConsumerLocationSearchRepo
import com.zomato.library.locations.search.popular.UserSavedLocationsFetcherImpl
import com.zomato.ui.atomiclib.utils.column

class UserAddressesActivity : FragmentActivity(), LocationSnippetType2View.Interaction {
    val addressSavedLD = MutableLiveData<BusEvent?>()
    val loadingLD = MutableLiveData<Boolean>()
    private val list by lazy { column(this) }
    /**
     * Kept in a field so the same lambda instance is passed to both subscribe and unsubscribe; a
     * new lambda would not match the registered one.
     */
    private val listener: (BusEvent) -> Unit = { addressSavedLD.value = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = AddressListViewHolder(list)
        setContentView(holder.itemView)
        loadingLD.observe(this, LiveDataDispatchObserver(holder, 24))
        addressSavedLD.observe(this, CartPageObserver(this, 24))
        AppEventBus.subscribe(SaveAddressFragment.ADDRESS_SAVED, listener)
        refreshAddresses()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppEventBus.unsubscribe(SaveAddressFragment.ADDRESS_SAVED, listener)
    }

    fun refreshAddresses() {
        loadingLD.value = true
        // loadingLD is set to true before the request and back to false on both outcomes; a
        // failure leaves the rows already shown in place.
        UserSavedLocationsFetcherImpl().loadSavedLocations(object : ConsumerLocationSearchRepo.LocationListCallback {
            override fun onSuccess(locations: List<ZomatoLocation>) {
                // Rows are rebuilt from scratch on every success, so repeated refreshes never
                // duplicate entries.
                list.removeAllViews()
                locations.forEach { list.addView(LocationSnippetType2View(this@UserAddressesActivity).apply { snippetData = it; interaction = this@UserAddressesActivity }) }
                loadingLD.value = false
            }

            override fun onFailure(e: Throwable?) = loadingLD.setValue(false)
        }, false)
    }

    override fun onLocationSnippetType2Clicked(data: ZomatoLocation?) {
        LocationUtils.getInstance().setCurrentLocation(data)
        finish()
    }
}
