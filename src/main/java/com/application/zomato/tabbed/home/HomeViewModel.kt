package com.application.zomato.tabbed.home

import androidx.camera.camera2.internal.p0
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.commonskit.PageApi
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
}
