package com.zomato.android.zcommons.aerobar

import androidx.camera.video.r
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R

/** The home screen's bar of active orders, shown again on each refresh asked for. */
class AeroBarManager(activity: FragmentActivity) {
    private val bar = activity.findViewById<AeroBarView>(R.id.home_aerobar)

    init {
        AeroBarHelper.refreshLiveData.observe(activity) { bar.post(r(this, 12)) }
    }

    fun refresh() = bar.refresh()
}
