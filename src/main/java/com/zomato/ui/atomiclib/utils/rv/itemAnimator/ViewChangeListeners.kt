/*
 * Change listeners for SqueezeItemAnimator. When the fade on one side of a change ends, each
 * listener detaches itself, restores full alpha and reports that side to onChangeEnd.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/** Follows a changed row's old look as it fades out: once gone it is whole again and done. */
class OldViewChangeListener(private val animator: SqueezeItemAnimator, private val info: SqueezeItemAnimator.ChangeInfo, private val viewAnimator: ViewPropertyAnimator, private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Detached first because the view's ViewPropertyAnimator is reused by later animations.
        viewAnimator.setListener(null)
        view.alpha = 1f
        // true marks the old side; the new-side listener passes false.
        animator.onChangeEnd(info.oldHolder, true)
    }
}

/** Follows a changed row's new look as it fades in: once shown it is done. */
class NewViewChangeListener(private val animator: SqueezeItemAnimator, private val info: SqueezeItemAnimator.ChangeInfo, private val viewAnimator: ViewPropertyAnimator, private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        viewAnimator.setListener(null)
        view.alpha = 1f
        animator.onChangeEnd(info.newHolder, false)
    }
}
