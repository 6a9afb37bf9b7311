/*
 * Holds the home screen state. load() fetches the home page for the current city through the inner
 * Repository on viewModelScope. Its callback publishes the whole result, updates the side bar when
 * the result has one, and resets listShownLD to null on success. drawerIconLD is derived from the
 * side bar, and loadInstantCart separately fills aeroBarLD from the cart API.
 */
package com.application.zomato.tabbed.home

import androidx.camera.camera2.internal.p0
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.menucart.models.CartResponse
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.commonskit.PageApi
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    inner class Repository {
        /**
         * Launching on the given scope ties the request to that scope's lifetime; the callback
         * writes straight into the outer ViewModel's LiveData.
         */
        fun fetchData(requestId: Int, cityId: Int, scope: CoroutineScope) = scope.launch {
            PageApi.load("home?city_id=$cityId&request_id=$requestId", HomeData::class.java) { result ->
                homeLD.value = result
                // A result without side bar data leaves the previous side bar value in place.
                result.data?.sideBar?.let { sideBarLD.value = it }
                if (result.status == Resource.Status.SUCCESS) listShownLD.value = null
            }
        }
    }

    val homeLD = MutableLiveData<Resource<HomeData>>()
    private val sideBarLD = MutableLiveData<Any?>()
    val drawerIconLD: LiveData<Any?> = Transformations.map(sideBarLD, p0(1))
    val listShownLD = MutableLiveData<Any?>()
    val repository = Repository()
    var requestId = 0

    fun load() {
        // The pre-increment makes the first request id 1, and each call sends a larger one; the
        // third load, for example, sends request_id=3.
        repository.fetchData(++requestId, LocationUtils.getCityId(), viewModelScope)
    }

    val aeroBarLD = MutableLiveData<AeroBarData?>()

    /**
     * aeroBarLD becomes null when the cart is missing or has no cart button; otherwise it carries
     * the cart header's title text.
     */
    fun loadInstantCart() = PageApi.fetch("v2/cart", CartResponse::class.java) { cart -> aeroBarLD.value = cart?.takeIf { it.cartButton != null }?.let { AeroBarData(it.cartHeader?.title?.text) } }
}
