/*
 * Animator listener that, when an animation ends, sets both sliding views of the given
 * DiningMapsFragment to GONE, skipping any that are null.
 */
package com.zomato.dining.maps.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class SlideOutAnimatorListener(private val fragment: DiningMapsFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.firstSlidingView?.visibility = View.GONE
        fragment.secondSlidingView?.visibility = View.GONE
    }
}
