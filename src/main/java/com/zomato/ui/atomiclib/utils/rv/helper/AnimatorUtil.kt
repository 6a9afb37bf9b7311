/*
 * Builds alpha and scale animators for a view. The fade animator also shows the view before a
 * fade-in and hides it after a fade-out.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object AnimatorUtil {
    @JvmStatic
    fun createAnimator(view: View, durationMs: Long, show: Boolean): Animator = createViewAnimator(view, durationMs, show)

    @JvmStatic
    fun createFloatAnimator(view: View, durationMs: Long, vararg values: Float): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, *values).setDuration(durationMs)

    @JvmStatic
    fun createViewAnimator(view: View, durationMs: Long, show: Boolean): Animator {
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, if (show) 0f else 1f, if (show) 1f else 0f).setDuration(durationMs)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Made visible at the start so the fade-in can be seen.
                if (show) view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                // Hidden only at the end so the whole fade-out plays.
                if (!show) view.visibility = View.GONE
            }
        })
        return animator
    }

    @JvmStatic
    fun scaleAnimator(view: View, durationMs: Long, scale: Float): Animator = AnimatorSet().apply {
        // Both axes go from 1 to scale and back to 1, e.g. 1.2 swells by a fifth and returns.
        playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, scale, 1f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, scale, 1f))
        duration = durationMs
    }

    @JvmStatic
    fun getScaleAnimator(view: View, durationMs: Long, scale: Float) = scaleAnimator(view, durationMs, scale)
}
