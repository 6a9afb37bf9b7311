package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R

/** The view binding of layout_delivery_bg.xml. */
class LayoutDeliveryBgBinding private constructor(val container: FrameLayout, val innerView: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LayoutDeliveryBgBinding =
            (inflater.inflate(R.layout.layout_delivery_bg, parent, false) as FrameLayout).also { parent.addView(it) }
                .let { LayoutDeliveryBgBinding(it, it.findViewById(R.id.delivery_bg_inner)) }
    }
}
