/*
 * Animator update listener that acts only for kind 1.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.ValueAnimator
import android.view.View

/** An animation's steps for [target], by [kind]: 1 sets the view's alpha to the animated value. */
class DispatchingUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Throws ClassCastException unless target is a View and the animator yields Float values.
        if (kind == 1) (target as View).alpha = animation.animatedValue as Float
    }
}
