/*
 * Connects the home screen's bar to refresh requests and keeps extra bar items by type. Each
 * refreshLiveData value queues a runnable on the bar's message queue. Because the activity is the
 * lifecycle owner, this only happens while the activity is at least started.
 */
package com.zomato.android.zcommons.aerobar

import com.zomato.commons.helpers.BasePreferencesManager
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

    companion object {
        const val INSTANT_CART = "INSTANT_CART"
        private val items = HashMap<String, AeroBarData?>()

        @JvmStatic
        fun setAeroBarData(data: AeroBarData?, type: String, persist: Boolean) {
            items[type] = data
            if (persist) BasePreferencesManager.putString("aerobar_$type", data?.title)
        }

        @JvmStatic
        fun getAeroBarData(type: String) = if (type in items) items[type] else BasePreferencesManager.getString("aerobar_$type", null)?.let { AeroBarData(it) }
    }
}
