/*
 * Frame layout that inflates the delivery background layout into itself and, after every size
 * change, posts a runnable built from this view so that it runs on a later turn of the main loop.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.core.i1
import com.application.zomato.databinding.LayoutDeliveryBgBinding
import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData

/**
 * JvmOverloads adds the (Context, AttributeSet) constructor that XML inflation calls.
 */
class DeliveryBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = LayoutDeliveryBgBinding.inflate(LayoutInflater.from(context), this)
    var data: DeliveryBgData? = null
    val gradientDrawable = GradientDrawable()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post(i1(this, 5))
    }
}
