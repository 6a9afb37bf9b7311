package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.data.HomeData
import com.zomato.commons.network.PageLoader
import com.zomato.commons.network.Resource

/** The home screen's page, as it loads from the app's API. */
class HomeViewModel : ViewModel() {
    val homeLD = MutableLiveData<Resource<HomeData>>()

    fun load() = PageLoader.load("home", HomeData::class.java) { homeLD.value = it }
}
