package com.application.zomato.tabbed.home

import androidx.camera.camera2.internal.p0
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.models.CartResponse
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.commons.network.Resource

class HomeViewModel : ViewModel() {
    val homeLD = MutableLiveData<Resource<HomeData>>()
    private val sideBarLD = MutableLiveData<Any?>()
    /** The icon of the side bar's second row, which the drawer's button shows. */
    val drawerIconLD: LiveData<Any?> = Transformations.map(sideBarLD, p0(1))

    fun load() = PageApi.load("home", HomeData::class.java) { result ->
        homeLD.value = result
        result.data?.sideBar?.let { sideBarLD.value = it }
    }

    val aeroBarLD = MutableLiveData<AeroBarData?>()

    fun loadInstantCart() = PageApi.fetch("v2/cart", CartResponse::class.java) { cart -> aeroBarLD.value = cart?.takeIf { it.cartButton != null }?.let { AeroBarData(it.cartHeader?.title?.text) } }
}
