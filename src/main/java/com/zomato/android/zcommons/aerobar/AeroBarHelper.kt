package com.zomato.android.zcommons.aerobar

import androidx.lifecycle.MutableLiveData

/** The bar of active orders shown over the app's screens. */
object AeroBarHelper {
    /** Each refresh asked for, by its source; the bar reloads its orders on each. */
    val refreshLiveData = MutableLiveData<String>()

    @JvmStatic
    fun refreshAerobar(source: String) = refreshLiveData.postValue(source)
}
