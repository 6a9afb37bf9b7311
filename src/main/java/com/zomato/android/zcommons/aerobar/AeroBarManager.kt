package com.zomato.android.zcommons.aerobar

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.video.r
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper

/** The bar of active orders at the foot of [activity]: it shows the kept active orders, again on each refresh asked for. */
class AeroBarManager(private val activity: FragmentActivity) {
    private val bar = TextView(activity).also { activity.addContentView(it, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)) }

    init {
        AeroBarHelper.refreshLiveData.observe(activity) { bar.post(r(this, 12)) }
        refresh()
    }

    fun refresh() {
        val orders = BackUpActiveOrderDBWrapper(activity).use { it.getActiveOrders() }
        bar.visibility = if (orders.isEmpty()) View.GONE else View.VISIBLE
        bar.text = activity.resources.getQuantityString(R.plurals.active_orders, orders.size, orders.size, orders.firstOrNull()?.data.orEmpty())
    }
}
