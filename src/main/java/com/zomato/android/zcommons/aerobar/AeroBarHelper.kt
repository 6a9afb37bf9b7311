package com.zomato.android.zcommons.aerobar

import androidx.lifecycle.MutableLiveData

object AeroBarHelper {
    val refreshLiveData = MutableLiveData<String>()

    @JvmStatic
    fun refreshAerobar(source: String) = refreshLiveData.postValue(source)
}
