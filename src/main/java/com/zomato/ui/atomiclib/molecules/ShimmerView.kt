/*
 * Frame that pulses its own alpha, so all children fade together, with its content replaced by
 * inflating a layout.
 */
package com.zomato.ui.atomiclib.molecules

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fades from 1 to 0.4 over 800 ms, then back, repeating until cancelled.
     */
    private val shimmer = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }

    fun startShimmerAnimation() {
        if (!shimmer.isStarted) shimmer.start()
    }

    fun stopShimmerAnimation() {
        // Cancel leaves alpha wherever the fade stopped, so it is reset to fully opaque.
        shimmer.cancel()
        alpha = 1f
    }

    fun setShimmerLayout(layout: Int) {
        removeAllViews()
        inflate(context, layout, this)
    }
}
