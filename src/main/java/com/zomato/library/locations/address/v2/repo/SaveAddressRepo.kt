/*
 * Saving a location sets loadStateLiveData to LOADING, makes the location current through
 * LocationUtils, and posts s(this, 13) to the main looper, where it runs after this call returns.
 */
package com.zomato.library.locations.address.v2.repo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.room.s
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.network.LoadState

class SaveAddressRepo {
    val loadStateLiveData = MutableLiveData<LoadState>()

    fun saveAddress(location: ZomatoLocation) {
        loadStateLiveData.value = LoadState.LOADING
        LocationUtils.getInstance().setCurrentLocation(location)
        Handler(Looper.getMainLooper()).post(s(this, 13))
    }
}
