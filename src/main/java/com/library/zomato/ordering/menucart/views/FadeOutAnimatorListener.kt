/*
 * Sets the view to GONE when the animation ends; a cancelled animation also reaches
 * onAnimationEnd, and the alpha is not restored.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Takes [view] out of the layout once it has faded out. */
class FadeOutAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
