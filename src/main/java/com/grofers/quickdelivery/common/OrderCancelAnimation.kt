/*
 * Shrinks a view's width from full to zero at a constant rate around its left edge, and keeps the
 * collapsed state when the animation ends.
 */
package com.grofers.quickdelivery.common

import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

class OrderCancelAnimation(durationMs: Long) : ScaleAnimation(1f, 0f, 1f, 1f) {
    init {
        duration = durationMs
        interpolator = LinearInterpolator()
        fillAfter = true
    }
}
