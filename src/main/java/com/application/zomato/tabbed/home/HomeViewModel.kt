package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.models.CartResponse
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.network.Resource

class HomeViewModel : ViewModel() {
    val homeLD = MutableLiveData<Resource<HomeData>>()

    fun load() = PageApi.load("home", HomeData::class.java) { homeLD.value = it }

    val aeroBarLD = MutableLiveData<AeroBarData?>()

    fun loadInstantCart() = PageApi.fetch("v2/cart", CartResponse::class.java) { cart -> aeroBarLD.value = cart?.takeIf { it.cartButton != null }?.let { AeroBarData(it.cartHeader?.title?.text) } }
}
