package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.R

class LayoutDeliveryBgBinding private constructor(val container: FrameLayout, val innerView: View, val imageView: ImageView, val animationView: LottieAnimationView) {
    val rootView: FrameLayout get() = container

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LayoutDeliveryBgBinding =
            (inflater.inflate(R.layout.layout_delivery_bg, parent, false) as FrameLayout).also { parent.addView(it) }
                .let { LayoutDeliveryBgBinding(it, it.findViewById(R.id.delivery_bg_inner), it.findViewById(R.id.delivery_bg_image), it.findViewById(R.id.delivery_bg_animation)) }
    }
}
