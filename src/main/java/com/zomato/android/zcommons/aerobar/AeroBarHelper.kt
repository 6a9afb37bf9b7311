/*
 * Global refresh channel for the bar. refreshAerobar hands the source name to refreshLiveData with
 * postValue, which works from any thread; values posted before the main thread runs are merged, so
 * only the last one may be seen. findAeroBarView searches the view tree depth first and returns
 * the first AeroBarView it finds, or null.
 */
package com.zomato.android.zcommons.aerobar

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.core.view.children

object AeroBarHelper {
    val refreshLiveData = MutableLiveData<String>()

    @JvmStatic
    fun refreshAerobar(source: String) = refreshLiveData.postValue(source)

    object AeroBarController {
        fun refresh(view: AeroBarView) = view.refresh()
    }

    val aeroBarController = AeroBarController

    @JvmStatic
    fun getRootLayout(activity: Activity): ViewGroup? = activity.findViewById(android.R.id.content)

    @JvmStatic
    fun findAeroBarView(activity: Activity, layout: ViewGroup): AeroBarView? =
        layout.children.firstNotNullOfOrNull { it as? AeroBarView ?: (it as? ViewGroup)?.let { group -> findAeroBarView(activity, group) } }
}
