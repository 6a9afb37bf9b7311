package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.network.Resource

/** The home screen's page, as it loads from the app's API. */
class HomeViewModel : ViewModel() {
    val homeLD = MutableLiveData<Resource<HomeData>>()

    fun load() = PageApi.load("home", HomeData::class.java) { homeLD.value = it }
}
