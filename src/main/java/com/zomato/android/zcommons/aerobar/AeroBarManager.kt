package com.zomato.android.zcommons.aerobar

import com.zomato.commons.helpers.BasePreferencesManager

/** The bar's items beside the active orders, by kind; a persisted one outlasts the app's run. */
class AeroBarManager {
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
