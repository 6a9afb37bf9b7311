package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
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
        fun fetchData(requestId: Int, cityId: Int, scope: CoroutineScope) = scope.launch {
            PageApi.load("home?city_id=$cityId&request_id=$requestId", HomeData::class.java) {
                homeLD.value = it
                if (it.status == Resource.Status.SUCCESS) listShownLD.value = null
            }
        }
    }

    val homeLD = MutableLiveData<Resource<HomeData>>()
    val listShownLD = MutableLiveData<Any?>()
    val repository = Repository()
    var requestId = 0

    fun load() {
        repository.fetchData(++requestId, LocationUtils.getCityId(), viewModelScope)
    }

    val aeroBarLD = MutableLiveData<AeroBarData?>()

    fun loadInstantCart() = PageApi.fetch("v2/cart", CartResponse::class.java) { cart -> aeroBarLD.value = cart?.takeIf { it.cartButton != null }?.let { AeroBarData(it.cartHeader?.title?.text) } }
}
