/*
 * Plays a damped-spring scale animation on a view, taking both axes from the given scale back to
 * 1, with an optional listener added to every run.
 */
package com.zomato.chatsdk.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

class BounceAnimator(private val listener: Animator.AnimatorListener?) {
    fun animate(view: View?, scale: Float, amplitude: Float, frequency: Float) {
        view ?: return
        // The curve is 1 − e^(−t/amplitude)·cos(frequency·t): it is 0 at t=0, overshoots past 1
        // and then settles. With amplitude 0.2 and frequency 20, it gives about 0.997 at t=1.
        val bounce = Interpolator { t -> (1 - exp(-t / amplitude) * cos(frequency * t)).toFloat() }
        AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, scale, 1f), ObjectAnimator.ofFloat(view, View.SCALE_Y, scale, 1f))
            interpolator = bounce
            listener?.let { addListener(it) }
            start()
        }
    }

    companion object {
        @JvmStatic
        var instance: BounceAnimator? = null
    }
}
