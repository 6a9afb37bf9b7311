/*
 * Wraps a delivery background binding; constructing it also adds a 24 by 24 pixel view with a red
 * background into that binding's container, once for each instance.
 */
package com.calvizo.calvizoCommonsKit.databinding

import android.view.View
import android.view.ViewGroup
import com.application.zomato.databinding.LayoutDeliveryBgBinding

class CrystalTopFragmentBinding(val deliveryBg: LayoutDeliveryBgBinding) {
    class HeaderLayout(parent: ViewGroup) {
        val indicatorView = View(parent.context).apply { setBackgroundResource(com.application.zomato.R.color.sushi_red_500) }.also { parent.addView(it, 24, 24) }
    }

    val headerLayout = HeaderLayout(deliveryBg.container)
}
