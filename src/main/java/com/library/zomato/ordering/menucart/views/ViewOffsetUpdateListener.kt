/*
 * Expects an animator built with Int values, because the cast fails otherwise, and sets the view's
 * y, its position within the parent.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/** Moves [view] to the animated y offset. */
class ViewOffsetUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.y = (animation.animatedValue as Int).toFloat()
    }
}
